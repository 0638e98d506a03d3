/*
 * Reads chat text from messages.<key> in the plugin config, falling back to the key itself, and
 * converts & colour codes.
 */
package org.mc.titanium.playerinfo;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class LanguageManager {

    private final FileConfiguration config;

    public LanguageManager(PlayerInfo plugin) {
        config = plugin.getConfig();
    }

    public String getMessage(String key) {
        return ChatColor.translateAlternateColorCodes('&', config.getString("messages." + key, key));
    }
}
