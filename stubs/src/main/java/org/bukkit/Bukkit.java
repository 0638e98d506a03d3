// Bukkit stand-in, and the host's players, commands and start().
package org.bukkit;

import java.util.*;
import lombok.Getter;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.*;

public final class Bukkit {

  public static List<OfflinePlayer> players;
  public static Map<String, Command> commands;
  @Getter
  private static PluginManager pluginManager;
  @Getter
  private static ServicesManager servicesManager;

  public static void start() {
    players = new ArrayList<>();
    commands = new HashMap<>();
    pluginManager = new PluginManager();
    servicesManager = new ServicesManager();
  }

  /**
   * The owner is ignored, unlike Bukkit, which keeps it as the holder.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

  public static OfflinePlayer getOfflinePlayer(String name) {
    return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(new OfflinePlayer(name));
  }

  public static Player getPlayerExact(String name) { return getOfflinePlayer(name) instanceof Player p ? p : null; }

  /**
   * An unknown command throws here; Bukkit returns false.
   */
  public static boolean dispatchCommand(CommandSender sender, String commandLine) {
    String[] words = commandLine.split(" ");
    return commands.get(words[0]).getExecutor().onCommand(sender, commands.get(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
  }
}
