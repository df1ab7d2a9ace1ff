/*
 * Deletes a named area from areas.yml for a player who holds the remove permission or the
 * wildcard; the first argument is the name, and a success is reported both to the player and to
 * the server log.
 */
package com.Wellalor.Areas.Commands;

import com.Wellalor.Areas.Config.AreaConfig;
import com.Wellalor.Areas.Main;
import com.Wellalor.Areas.Utils.General;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelArea implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(General.prefix + General.notPlayer);
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("areas.remove") && !p.hasPermission("*")) {
			p.sendMessage(General.prefix + General.noPerms);
			return true;
		}
		
		if (args == null || args.length == 0) {
			p.sendMessage(General.prefix + General.present("&cUsage: " + "/delarea <name>"));
			return true;
		}

		// A false result gets no message here because delArea has already told the player that the
		// name is missing or printed the file error; any arguments after the first are ignored.
		if (new AreaConfig().delArea(args[0], p)) {
			p.sendMessage(General.prefix + General.present("&cYour area has been deleted!"));
			Main.getInstance().getLogger().info(General.prefix + General.present("&e" + p.getName() + " &7has deleted area " + "&e" + args[0]));
			return true;
		}

		return true;
	}

}
