/*
 * Handles the playerinfo command and always returns true. A player sender who names an online
 * player, or else an offline one who has played before, gets that player's menu. Every other case
 * ends in one localised message picked by key, with not_found as the default.
 */
package org.mc.titanium.playerinfo;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerInfoCommand implements CommandExecutor {

    private final PlayerInfo plugin;

    public PlayerInfoCommand(PlayerInfo plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String key = "command.not_found";
        if (args.length == 0) {
            key = "command.usage";
        } else if (args[0].equalsIgnoreCase("reload")) {
            plugin.reloadPlugin();
            key = "command.reloaded";
        } else if (!(sender instanceof Player viewer)) {
            key = "command.players_only";
        } else if (Bukkit.getPlayerExact(args[0]) != null) {
            InfoGUI.openGUI(viewer, Bukkit.getPlayerExact(args[0]));
            return true;
        } else if (Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore()) {
            InfoGUI.openOfflineGUI(viewer, Bukkit.getOfflinePlayer(args[0]));
            return true;
        }
        sender.sendMessage(PlayerInfo.getLanguageManager().getMessage(key));
        return true;
    }
}
