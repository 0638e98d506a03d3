// Bukkit stand-in for Inventory, and for InventoryView (the title).
package org.bukkit.inventory;

import lombok.Getter;

public class Inventory {

  private final ItemStack[] items;
  @Getter
  private final String title;

  public Inventory(int size, String title) {
    items = new ItemStack[size];
    this.title = title;
  }

  public int getSize() { return items.length; }
  public ItemStack getItem(int index) { return items[index]; }
  public void setItem(int index, ItemStack item) { items[index] = item; }
  public ItemStack[] getStorageContents() { return items.clone(); }
}
