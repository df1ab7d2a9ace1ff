// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}
