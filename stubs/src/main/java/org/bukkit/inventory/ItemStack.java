// Bukkit stand-in.
package org.bukkit.inventory;

import lombok.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

@Getter
public class ItemStack {

  private final Material type;
  /**
   * getItemMeta gives the held meta itself, where Bukkit gives a copy.
   */
  @Setter
  private ItemMeta itemMeta;

  public ItemStack(Material type) {
    this.type = type;
    itemMeta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
  }
}
