/*
 * Plugin entry point: on enable it makes sure the default config exists, builds the
 * LanguageManager, looks up the LuckPerms service, and registers the playerinfo command and the
 * GUI listener. The language manager and the LuckPerms handle sit in static fields, so InfoGUI
 * reaches them through the static getters.
 */
package org.mc.titanium.playerinfo;

import net.luckperms.api.LuckPerms;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class PlayerInfo extends JavaPlugin {

    /**
     * Stays null when no LuckPerms provider is registered at enable time; InfoGUI then shows its
     * not-found line.
     */
    private static LuckPerms luckPerms;
    private static LanguageManager languageManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Built after saveDefaultConfig, which writes the bundled config only if none exists yet.
        languageManager = new LanguageManager(this);
        
        // LuckPerms API einbinden
        RegisteredServiceProvider<LuckPerms> provider = Bukkit.getServicesManager().getRegistration(LuckPerms.class);
        if (provider != null) {
            luckPerms = provider.getProvider();
        }

        getCommand("playerinfo").setExecutor(new PlayerInfoCommand(this));
        Bukkit.getPluginManager().registerEvents(new GUIListener(), this);

    }
    
    public void reloadPlugin() {
        reloadConfig();
        // A fresh LanguageManager replaces the old one after the config is reread; the LuckPerms
        // handle is not looked up again.
        languageManager = new LanguageManager(this);
    }

    public static LuckPerms getLuckPerms() {
        return luckPerms;
    }
    
    public static LanguageManager getLanguageManager() {
        return languageManager;
    }
}
