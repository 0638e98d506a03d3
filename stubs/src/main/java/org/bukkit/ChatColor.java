// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
  GOLD, BOLD;

  @Override
  public String toString() { return this == GOLD ? "\u00A76" : "\u00A7l"; }

  public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
    // Unlike Bukkit, this keeps the code letter's case.
    return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
  }
}
