// Bukkit stand-in.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {

  private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();

  /**
   * One provider per service; no priorities, unlike Bukkit.
   */
  public <T> void register(Class<T> service, T provider) { services.put(service, new RegisteredServiceProvider<>(provider)); }

  public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return (RegisteredServiceProvider<T>) services.get(service); }
}
