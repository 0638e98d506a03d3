/*
 * Builds the 54-slot player-information chest that a viewer sees, in one variant for an online
 * Player and one for an OfflinePlayer. Both openers first cover every slot with gray glass panes.
 * They then overwrite slot 4 with the target's head and slots 19, 21, 23 and 25 with the status,
 * position, LuckPerms and inventory items, and finally open the chest for the viewer. All text
 * comes from the LanguageManager and LuckPerms handle held statically by PlayerInfo, so PlayerInfo
 * must be enabled before either opener runs.
 */
package org.mc.titanium.playerinfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.Node;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class InfoGUI {

    /**
     * Shared formatter for the first and last login times, which the player API gives as epoch
     * milliseconds; the pattern shows day, month and year, then 24-hour time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    /**
     * Reads live data from an online player: level, IP address, health, hunger, saturation, game
     * mode, exact block position and free inventory space.
     */
    public static void openGUI(Player viewer, Player target) {
        LanguageManager lm = PlayerInfo.getLanguageManager();
        // No inventory holder is given; the title is the localized prefix followed directly by the
        // target's name, so it differs per target.
        Inventory inv = Bukkit.createInventory(null, 54, lm.getMessage("gui.title") + target.getName());

        // Must run before any item below is placed, because it writes a pane into every slot and
        // would otherwise replace them.
        fillBackground(inv);

        // 1. KOPF: HAUPTINFORMATIONEN
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta headMeta = (SkullMeta) head.getItemMeta();
        headMeta.setOwningPlayer(target);
        // The online or offline marker is appended straight after the name, so any spacing has to
        // come from the language text.
        headMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + target.getName() + (target.isOnline() ? lm.getMessage("gui.online") : lm.getMessage("gui.offline")));
        
        List<String> headLore = new ArrayList<>();
        headLore.add(lm.getMessage("gui.general.uuid") + target.getUniqueId());
        headLore.add(lm.getMessage("gui.general.level") + target.getLevel());
        headLore.add(lm.getMessage("gui.general.first_login") + DATE_FORMAT.format(new Date(target.getFirstPlayed())));
        headLore.add(lm.getMessage("gui.general.last_login") + DATE_FORMAT.format(new Date(target.getLastPlayed())));
        if (target.isOnline()) {
            headLore.add(lm.getMessage("gui.general.ip") + target.getAddress().getAddress().getHostAddress());
        }
        headMeta.setLore(headLore);
        head.setItemMeta(headMeta);
        // Slot 4 is the middle of the top row, since rows are 9 slots wide (slots 0 to 8).
        inv.setItem(4, head);

        // 2. STATUS (Slot 19)
        List<String> statusLore = new ArrayList<>();
        // Both values are cast to int, which truncates, so 19.5 out of 20 health shows as 19/20.
        statusLore.add(lm.getMessage("gui.status.health") + (int)target.getHealth() + "/" + (int)target.getMaxHealth());
        statusLore.add(lm.getMessage("gui.status.hunger") + target.getFoodLevel());
        statusLore.add(lm.getMessage("gui.status.saturation") + (int)target.getSaturation());
        statusLore.add(lm.getMessage("gui.status.gamemode") + target.getGameMode().name());
        // Slot 19 is row 2, column 1 (2 × 9 + 1); the other detail items sit two columns apart at
        // 21, 23 and 25.
        inv.setItem(19, createItem(Material.DIAMOND_SWORD, lm.getMessage("gui.status.title"), statusLore));

        // 3. POSITION (Slot 21)
        List<String> posLore = new ArrayList<>();
        posLore.add(lm.getMessage("gui.position.world") + target.getWorld().getName());
        // Block coordinates are whole numbers rounded down, so an x of -3.4 is shown as -4.
        posLore.add(lm.getMessage("gui.position.x") + target.getLocation().getBlockX());
        posLore.add(lm.getMessage("gui.position.y") + target.getLocation().getBlockY());
        posLore.add(lm.getMessage("gui.position.z") + target.getLocation().getBlockZ());
        posLore.add("");
        posLore.add(lm.getMessage("gui.position.copy_tp"));
        inv.setItem(21, createItem(Material.COMPASS, lm.getMessage("gui.position.title"), posLore));

        // 4. LUCKPERMS (Slot 23)
        addLuckPermsInfo(inv, target.getUniqueId(), 23);

        // 5. INVENTAR (Slot 25)
        List<String> invLore = new ArrayList<>();
        int emptySlots = 0;
        // Counts storage slots that are null or hold AIR; the total is fixed at 36 in the text, so
        // a player with 30 occupied slots gets 6/36.
        for (ItemStack item : target.getInventory().getStorageContents()) {
            if (item == null || item.getType() == Material.AIR) {
                emptySlots++;
            }
        }
        invLore.add(lm.getMessage("gui.inventory.free_slots") + emptySlots + "/36");
        invLore.add("");
        invLore.add(lm.getMessage("gui.inventory.click_details"));
        inv.setItem(25, createItem(Material.CHEST, lm.getMessage("gui.inventory.title"), invLore));

        viewer.openInventory(inv);
    }

    /**
     * Same layout for a player who may be offline, limited to what an OfflinePlayer exposes: there
     * is no level, IP, health or inventory, and the status and inventory slots hold barrier items
     * with explanatory text instead.
     */
    public static void openOfflineGUI(Player viewer, OfflinePlayer target) {
        LanguageManager lm = PlayerInfo.getLanguageManager();
        Inventory inv = Bukkit.createInventory(null, 54, lm.getMessage("gui.title") + target.getName());
        fillBackground(inv);

        // Kopf
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta headMeta = (SkullMeta) head.getItemMeta();
        headMeta.setOwningPlayer(target);
        // The offline marker is used here whatever the player's actual state.
        headMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + target.getName() + lm.getMessage("gui.offline"));
        
        List<String> headLore = new ArrayList<>();
        headLore.add(lm.getMessage("gui.general.uuid") + target.getUniqueId());
        headLore.add(lm.getMessage("gui.general.first_login") + DATE_FORMAT.format(new Date(target.getFirstPlayed())));
        headLore.add(lm.getMessage("gui.general.last_login") + DATE_FORMAT.format(new Date(target.getLastPlayed())));
        headMeta.setLore(headLore);
        head.setItemMeta(headMeta);
        inv.setItem(4, head);

        // Status
        List<String> statusLore = new ArrayList<>();
        statusLore.add(lm.getMessage("gui.status.offline_msg"));
        inv.setItem(19, createItem(Material.BARRIER, lm.getMessage("gui.status.offline_title"), statusLore));

        // Position (Last Location)
        List<String> posLore = new ArrayList<>();
        // When no last location is returned, a single no-data line replaces the world and the
        // coordinates.
        if (target.getLocation() != null) {
            posLore.add(lm.getMessage("gui.position.last_world") + target.getLocation().getWorld().getName());
            posLore.add(lm.getMessage("gui.position.x") + target.getLocation().getBlockX());
            posLore.add(lm.getMessage("gui.position.y") + target.getLocation().getBlockY());
            posLore.add(lm.getMessage("gui.position.z") + target.getLocation().getBlockZ());
            posLore.add("");
            posLore.add(lm.getMessage("gui.position.copy_tp"));
        } else {
            posLore.add(lm.getMessage("gui.position.no_data"));
        }
        inv.setItem(21, createItem(Material.COMPASS, lm.getMessage("gui.position.title"), posLore));

        // LuckPerms
        addLuckPermsInfo(inv, target.getUniqueId(), 23);

        // Inventar
        List<String> invLore = new ArrayList<>();
        invLore.add(lm.getMessage("gui.inventory.online_only"));
        inv.setItem(25, createItem(Material.BARRIER, lm.getMessage("gui.inventory.offline_title"), invLore));

        viewer.openInventory(inv);
    }

    /**
     * Puts a nether star at the given slot listing the player's LuckPerms primary group, group
     * memberships and prefix. When PlayerInfo found no LuckPerms service, the item holds only the
     * not-found line.
     */
    private static void addLuckPermsInfo(Inventory inv, UUID uuid, int slot) {
        LanguageManager lm = PlayerInfo.getLanguageManager();
        LuckPerms lp = PlayerInfo.getLuckPerms();
        List<String> lpLore = new ArrayList<>();
        if (lp != null) {
            // getUser finds only users that LuckPerms holds in memory. Anyone else gets the
            // loading line and is loaded for the next opening.
            User user = lp.getUserManager().getUser(uuid);
            if (user != null) {
                lpLore.add(lm.getMessage("gui.luckperms.primary_group") + user.getPrimaryGroup());
                // Only group (inheritance) nodes are kept, with the "group." prefix removed, so
                // "group.admin" becomes "admin". With no group nodes the list is an empty string.
                String groups = user.getNodes().stream()
                        .filter(node -> node.getType().name().equalsIgnoreCase("inheritance"))
                        .map(Node::getKey)
                        .map(s -> s.replace("group.", ""))
                        .collect(Collectors.joining(", "));
                lpLore.add(lm.getMessage("gui.luckperms.groups") + groups);
                
                // The prefix comes from LuckPerms' cached meta data. A missing prefix prints as
                // "-", and & color codes are converted, so "&cAdmin" appears red.
                String prefix = user.getCachedData().getMetaData().getPrefix();
                lpLore.add(lm.getMessage("gui.luckperms.prefix") + ChatColor.translateAlternateColorCodes('&', (prefix != null ? prefix : "-")));
            } else {
                 lpLore.add(lm.getMessage("gui.luckperms.loading"));
                 // The returned future is ignored, so nothing updates the inventory that is
                 // already open when the load completes.
                 lp.getUserManager().loadUser(uuid);
            }
        } else {
            lpLore.add(lm.getMessage("gui.luckperms.not_found"));
        }
        inv.setItem(slot, createItem(Material.NETHER_STAR, lm.getMessage("gui.luckperms.title"), lpLore));
    }

    private static void fillBackground(Inventory inv) {
        // One pane with a single-space name, which shows as a blank tooltip, is placed into all 54
        // slots.
        ItemStack grayGlass = createItem(Material.GRAY_STAINED_GLASS_PANE, " ");
        for (int i = 0; i < 54; i++) {
            inv.setItem(i, grayGlass);
        }
    }

    public static ItemStack createItem(Material material, String name) {
        return createItem(material, name, null);
    }

    /**
     * Sets the display name and, only when lore is non-null, the lore. If the material yields no
     * ItemMeta, the stack is returned plain without a name or lore.
     */
    public static ItemStack createItem(Material material, String name, List<String> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(name);
            if (lore != null) {
                meta.setLore(lore);
            }
            item.setItemMeta(meta);
        }
        return item;
    }
}
