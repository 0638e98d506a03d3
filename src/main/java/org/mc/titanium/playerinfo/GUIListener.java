/*
 * Handles clicks in the player-info menu, which it recognises by a title made of the localised
 * gui.title text followed by the inspected player's name. Any click in that menu is cancelled.
 * Slot 21 sends a chat line that copies a /tp to that player's block position. Slot 25 opens their
 * live inventory, but only while they are online.
 */
package org.mc.titanium.playerinfo;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUIListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        String guiTitle = PlayerInfo.getLanguageManager().getMessage("gui.title");
        String title = event.getView().getTitle();
        if (!title.startsWith(guiTitle)) {
            return;
        }
        event.setCancelled(true);
        Player viewer = (Player) event.getWhoClicked();
        // The name is whatever follows the prefix in the title.
        String name = title.substring(guiTitle.length());
        // An online player's current location, an offline one's last.
        Location loc = Bukkit.getOfflinePlayer(name).getLocation();
        if (event.getRawSlot() == 21 && loc != null) {
            TextComponent line = new TextComponent(PlayerInfo.getLanguageManager().getMessage("gui.position.copy_tp"));
            // Block coordinates round down, so Steve at (-0.5, 64, 10.7) gives /tp -1 64 10.
            line.setClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, "/tp " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ()));
            viewer.spigot().sendMessage(line);
        } else if (event.getRawSlot() == 25 && Bukkit.getPlayerExact(name) != null) {
            viewer.openInventory(Bukkit.getPlayerExact(name).getInventory());
        }
    }
}
