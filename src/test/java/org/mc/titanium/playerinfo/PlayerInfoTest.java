/*
 * Drives the plug-in through the example server. Each test starts a fresh server in a temporary
 * data folder with LuckPerms registered, then runs commands and menu clicks as the viewer Admin
 * and checks the text that comes back. The tests cover enabling without LuckPerms, the menu for
 * online and offline players, the two clickable slots, reload and the error messages.
 */
package org.mc.titanium.playerinfo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.mc.titanium.stubs.ExampleServer;

class PlayerInfoTest {

  @TempDir
  File data;
  Player viewer;

  @BeforeEach
  void start() {
    viewer = ExampleServer.start(data, true);
  }

  // After the example's lines the viewer sees each part, and no bare key.
  void assertSees(String lines, String... parts) {
    String seen = "";
    for (String line : lines.split(",")) {
      seen += ExampleServer.run(viewer, line);
    }
    for (String part : parts) {
      // Any "gui." left in the text means a message key had no config entry, so LanguageManager
      // returned the bare key.
      assertTrue(seen.contains(part) && !seen.contains("gui."), part + " in " + seen);
    }
  }

  @Test
  void enablesWithoutLuckPerms() {
    // A separate folder, so this second start writes its own fresh config.yml.
    viewer = ExampleServer.start(new File(data, "bare"), false);
    assertSees("/playerinfo Steve,click 0", "No LuckPerms", "(cancelled)");
  }

  @Test
  void showsOnlineAndOfflinePlayers() {
    assertSees("/playerinfo Steve", "[§8Info: Steve]", "" + Bukkit.getOfflinePlayer("Steve").getUniqueId(), "12, §7First login: §f15.11.2023", "Last login: §f15.11.2023",
        "127.0.0.1", "19/20", "-1, §7Y: §f64, §7Z: §f10", "35/36", "admin, §7Groups: §fadmin, default, §7Prefix: §f§c[Admin]");
    // All 54 slots are filled, panes included, though run's listing leaves the panes out.
    assertEquals(54, Arrays.stream(viewer.view.getStorageContents()).filter(Objects::nonNull).count());
    assertSees("/playerinfo Alex", "(offline)", "19 BARRIER", "25 BARRIER", "120, §7Y: §f70, §7Z: §f-46", "Prefix: §f-]");
    assertSees("/playerinfo Sam", "No location", "Not loaded");
  }

  @Test
  void clicksCopyTheTeleportAndOpenTheInventory() {
    assertSees("/playerinfo Steve,click 21,click 25", "(cancelled)\n§eClick: copy /tp ClickEvent(action=COPY_TO_CLIPBOARD, value=/tp -1 64 10)",
        "(cancelled)\n[Inventory]\n0 COMPASS");
    assertEquals("[Inventory]\n0 COMPASS null null\n", ExampleServer.run(viewer, "click 0"));
  }

  @Test
  void reloadAndErrorLines() throws Exception {
    Path config = data.toPath().resolve("config.yml");
    // Edits the file on disk, so the reload below must reread it before the health line can show
    // §4Life:.
    Files.writeString(config, Files.readString(config).replace("&7Health: &f", "&4Life: "));
    List<String> console = new ArrayList<>();
    // The console sender is not a Player, so the Steve lookup ends in players_only.
    Bukkit.dispatchCommand(console::add, "playerinfo reload");
    Bukkit.dispatchCommand(console::add, "playerinfo Steve");
    assertEquals(List.of("§aReloaded.", "§cPlayers only."), console);
    assertSees("/playerinfo,/playerinfo Nobody,/playerinfo Steve", "Usage", "Unknown", "§4Life: 19/20");
  }
}
