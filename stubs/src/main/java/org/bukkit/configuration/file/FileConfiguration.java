// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<?, ?> root) {

  public String getString(String path, String def) {
    Object value = root;
    for (String key : path.split("\\.")) {
      value = value instanceof Map<?, ?> section ? section.get(key) : null;
    }
    return Objects.toString(value, def);
  }
}
