// Bukkit stand-in.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

@Getter
@RequiredArgsConstructor
public class InventoryClickEvent {

  private final Player whoClicked;
  private final int rawSlot;
  @Setter
  private boolean cancelled;

  /**
   * Gives the clicker's open inventory, not an InventoryView as in Bukkit.
   */
  public Inventory getView() { return whoClicked.view; }
}
