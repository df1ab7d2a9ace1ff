// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private File dataFolder;
	private Logger logger;
	private Map<String, PluginCommand> commands;

	/** Called by the server after construction, before onEnable. */
	public final void init(File dataFolder, Logger logger, Map<String, PluginCommand> commands) {
		this.dataFolder = dataFolder;
		this.logger = logger;
		this.commands = commands;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/** Null for a name that plugin.yml does not list. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
