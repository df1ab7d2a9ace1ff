/*
 * Plugin entry point: the constructor publishes the instance in a static field that AreaConfig
 * reads, and onEnable creates the data files, then registers four listeners and six command
 * executors. Tool is created twice, once as a listener and once as the areatool executor, so those
 * two objects share no instance state.
 */
package com.Wellalor.Areas;

import com.Wellalor.Areas.Commands.About;
import com.Wellalor.Areas.Commands.DelArea;
import com.Wellalor.Areas.Commands.ListArea;
import com.Wellalor.Areas.Commands.SetArea;
import com.Wellalor.Areas.Commands.Utilities.ExpVert;
import com.Wellalor.Areas.Config.AreaConfig;
import com.Wellalor.Areas.Listeners.MovePortal;
import com.Wellalor.Areas.Listeners.SafeZone;
import com.Wellalor.Areas.Listeners.ToolThrow;
import com.Wellalor.Areas.Utils.General;
import com.Wellalor.Areas.Utils.Tool;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	
	public static Main instance;

	public Main() {
		instance = this;
	}

	public static Main getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {

		getLogger().info(General.prefix + General.present("&eStarting up!"));
		getLogger().info(General.prefix + General.present("&eVersion 1.2.0"));

		// This runs before any listener or command is wired, so areas.yml exists before any of
		// them loads it.
		new AreaConfig().createConfig();
		
		Bukkit.getPluginManager().registerEvents(new Tool(), this);
		Bukkit.getPluginManager().registerEvents(new ToolThrow(), this);
		Bukkit.getPluginManager().registerEvents(new MovePortal(), this);
		Bukkit.getPluginManager().registerEvents(new SafeZone(), this);
		// getCommand returns null for a command missing from the plugin description, so each of
		// these lines would throw and stop enabling if a command were left out.
		getCommand("areatool").setExecutor(new Tool());
		getCommand("setarea").setExecutor(new SetArea());
		getCommand("infvert").setExecutor(new ExpVert());
		getCommand("delarea").setExecutor(new DelArea());
		getCommand("areas").setExecutor(new About());
		getCommand("arealist").setExecutor(new ListArea());
	}

	@Override
	public void onDisable() {

	}

}
