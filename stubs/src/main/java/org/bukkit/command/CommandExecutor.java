// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

}
