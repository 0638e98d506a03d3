// Bukkit stand-in.
package org.bukkit;

/**
 * Eight constants only, of Bukkit's many materials.
 */
public enum Material { AIR, BARRIER, CHEST, COMPASS, DIAMOND_SWORD, GRAY_STAINED_GLASS_PANE, NETHER_STAR, PLAYER_HEAD }
