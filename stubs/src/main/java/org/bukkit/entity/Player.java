// Bukkit stand-in; a player keeps its chat and open view.
package org.bukkit.entity;

import java.net.*;
import java.util.*;
import lombok.Getter;
import net.md_5.bungee.api.chat.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

@Getter
public class Player extends OfflinePlayer implements CommandSender {

  public int level, foodLevel = 20;
  public double health = 20, maxHealth = 20;
  public float saturation = 5;
  public GameMode gameMode = GameMode.SURVIVAL;
  public InetSocketAddress address = new InetSocketAddress("127.0.0.1", 25565);
  public final Inventory inventory = new Inventory(36, "Inventory");
  public final List<BaseComponent> chat = new ArrayList<>();
  public Inventory view;

  public Player(String name, Location location) {
    super(name);
    this.location = location;
    online = true;
  }

  public World getWorld() { return location.getWorld(); }

  /**
   * Only the view is stored; Bukkit returns an InventoryView and shows the inventory to the
   * player.
   */
  public void openInventory(Inventory inventory) { view = inventory; }

  @Override
  public void sendMessage(String message) { chat.add(new TextComponent(message)); }

  public void sendMessage(BaseComponent... components) { chat.addAll(List.of(components)); }

  /** Stands in for Player.Spigot too. */
  public Player spigot() { return this; }
}
