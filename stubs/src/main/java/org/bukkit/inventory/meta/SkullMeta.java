// Bukkit stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {

  /**
   * Ignores the owner and returns true; Bukkit sets the skull's owner.
   */
  public boolean setOwningPlayer(OfflinePlayer owner) { return true; }
}
