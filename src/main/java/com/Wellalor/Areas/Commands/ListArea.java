/*
 * Sends the sender, player or console, the top-level area names read from areas.yml, provided it
 * holds the list permission or the wildcard.
 */
package com.Wellalor.Areas.Commands;

import com.Wellalor.Areas.Config.AreaConfig;
import com.Wellalor.Areas.Utils.General;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ListArea implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!sender.hasPermission("areas.list") && !sender.hasPermission("*")) {
			sender.sendMessage(General.noPerms);
			return true;
		}
		
		AreaConfig areaConf = new AreaConfig();
		
		// getAreas returns null when the file can't be read or parsed, and an empty file has zero
		// top-level keys; both cases get the same message.
		if (areaConf.getAreas() == null || areaConf.getAreas().getKeys(true) == null || areaConf.getAreas().getKeys(false).size() == 0) {
			sender.sendMessage(General.prefix + General.present("&eEither you have no areas, or something has gone wrong, please check your areas.yml file!"));
			return true;
		}
		
		// getKeys(false) gives only top-level names, printed as a set such as [spawn, mine].
		sender.sendMessage(General.prefix + General.present("&e" +  areaConf.getAreas().getKeys(false)));
		
		return true;
	}
	
}
