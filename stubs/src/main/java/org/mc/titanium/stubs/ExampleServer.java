// The example (see the README), with the LuckPerms plug-in's stand-in: proxies of its real API.
package org.mc.titanium.stubs;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import net.luckperms.api.LuckPerms;
import net.luckperms.api.cacheddata.*;
import net.luckperms.api.model.user.*;
import net.luckperms.api.node.*;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

  public static Player start(File dataFolder, boolean withLuckPerms) {
    Bukkit.start();
    World world = new World("world");
    Player viewer = new Player("Admin", new Location(world, 0, 64, 0)), steve = new Player("Steve", new Location(world, -0.5, 64, 10.7));
    steve.level = 12;
    steve.health = 19.5;
    steve.firstPlayed = steve.lastPlayed = 1_700_049_600_000L;
    steve.inventory.setItem(0, new ItemStack(Material.COMPASS));
    OfflinePlayer alex = new OfflinePlayer("Alex"), sam = new OfflinePlayer("Sam");
    alex.firstPlayed = sam.firstPlayed = 1;
    alex.location = new Location(world, 120.3, 70, -45.8);
    Bukkit.players.addAll(List.of(viewer, steve, alex, sam));
    if (withLuckPerms) {
      Bukkit.getServicesManager().register(LuckPerms.class, proxy(LuckPerms.class, Map.of("getUserManager", proxy(UserManager.class,
          Map.of(steve.getUniqueId(), user("admin", "&c[Admin]", "admin", "default"), alex.getUniqueId(), user("default", null, "default"))))));
    }
    JavaPlugin.load(dataFolder);
    return viewer;
  }

  static User user(String primaryGroup, String prefix, String... groups) {
    return proxy(User.class, Map.of("getPrimaryGroup", primaryGroup, "getNodes", Arrays.stream(groups).map(group -> proxy(Node.class,
        Map.of("getType", NodeType.INHERITANCE, "getKey", "group." + group))).toList(), "getCachedData", proxy(CachedDataManager.class,
        Map.of("getMetaData", proxy(CachedMetaData.class, Collections.singletonMap("getPrefix", prefix))))));
  }

  // Answers by the argument (getUser), else by the method's name.
  static <T> T proxy(Class<T> type, Map<?, ?> answers) {
    // Any method without an answer, and any call whose first argument has no answer, gives null
    // here, where the real LuckPerms API returns its own data; a method with a primitive return
    // type then throws on that null.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answers.get(args == null ? method.getName() : args[0])));
  }

  // "/command" or "click N": answers the new chat and the open inventory but its panes.
  public static String run(Player viewer, String line) {
    int seen = viewer.chat.size();
    String text = "";
    if (line.startsWith("/")) {
      Bukkit.dispatchCommand(viewer, line.substring(1));
    } else {
      InventoryClickEvent click = new InventoryClickEvent(viewer, Integer.parseInt(line.substring(6)));
      Bukkit.getPluginManager().callEvent(click);
      text += click.isCancelled() ? "(cancelled)\n" : "";
    }
    for (BaseComponent chat : viewer.chat.subList(seen, viewer.chat.size())) {
      text += chat.toPlainText() + " " + Objects.toString(chat.getClickEvent(), "") + "\n";
    }
    if (viewer.view != null) {
      text += "[" + viewer.view.getTitle() + "]\n";
      for (int slot = 0; slot < viewer.view.getSize(); slot++) {
        ItemStack item = viewer.view.getItem(slot);
        if (item != null && item.getType() != Material.GRAY_STAINED_GLASS_PANE) {
          text += slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore() + "\n";
        }
      }
    }
    return text;
  }

  public static void main(String[] args) {
    Player viewer = start(new File("target/example"), true);
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      System.out.println(run(viewer, in.nextLine()));
    }
  }
}
