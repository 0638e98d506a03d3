// Bukkit stand-in; load() enables plugin.yml's main in its own class loader, as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.*;
import java.nio.file.*;
import java.util.Map;
import lombok.SneakyThrows;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

  private Path configFile;
  private FileConfiguration config;

  @SneakyThrows
  public static void load(File dataFolder) {
    URL yml = JavaPlugin.class.getResource("/plugin.yml");
    Map<String, Object> description = new Yaml().load(yml.openStream());
    JavaPlugin plugin = (JavaPlugin) new URLClassLoader(new URL[] {new URL(yml, ".")}, JavaPlugin.class.getClassLoader()) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        try {
          return findLoadedClass(name) != null ? findLoadedClass(name) : findClass(name);
        } catch (ClassNotFoundException e) {
          return super.loadClass(name, resolve);
        }
      }
    }.loadClass((String) description.get("main")).getConstructor().newInstance();
    plugin.configFile = dataFolder.toPath().resolve("config.yml");
    ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> Bukkit.commands.put((String) name, new Command()));
    // Only onEnable runs; Bukkit calls onLoad first.
    plugin.onEnable();
  }

  public abstract void onEnable();

  public Command getCommand(String name) { return Bukkit.commands.get(name); }

  @SneakyThrows
  public void saveDefaultConfig() {
    if (Files.notExists(configFile)) {
      Files.write(Files.createDirectories(configFile.getParent()).resolve("config.yml"), getClass().getResourceAsStream("/config.yml").readAllBytes());
    }
  }

  /**
   * The file is reread on the next getConfig, with no defaults from the jar's config.yml, unlike
   * Bukkit.
   */
  public void reloadConfig() { config = null; }

  @SneakyThrows
  public FileConfiguration getConfig() {
    return config != null ? config : (config = new FileConfiguration(new Yaml().load(Files.readString(configFile))));
  }
}
