// Bukkit stand-in.
package org.bukkit;

import java.util.UUID;
import lombok.Getter;

@Getter
public class OfflinePlayer {

  private final String name;
  protected boolean online;
  public long firstPlayed, lastPlayed;
  public Location location;

  public OfflinePlayer(String name) { this.name = name; }

  /**
   * Hashed from the bare name here, unlike Bukkit, which returns the id recorded for the player.
   */
  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

  public boolean hasPlayedBefore() { return firstPlayed > 0; }
}
