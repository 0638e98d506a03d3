// Bukkit stand-in for Command and PluginCommand.
package org.bukkit.command;

import lombok.*;

@Data
public class Command {

  private CommandExecutor executor;
}
