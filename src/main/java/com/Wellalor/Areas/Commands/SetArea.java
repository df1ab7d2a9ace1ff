/*
 * Saves a named area from the player's current two-corner selection. The player needs the tool-set
 * permission or the wildcard and must give a name and a type, with an optional third argument that
 * allows replacing an existing name. The corners come from SelectionManager and are passed with
 * the type to AreaConfig.setArea, which writes areas.yml; the portal and safezone types only add
 * hints here.
 */
package com.Wellalor.Areas.Commands;

import com.Wellalor.Areas.Config.AreaConfig;
import com.Wellalor.Areas.Utils.General;
import com.Wellalor.Areas.Utils.SelectionManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetArea implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Stays false unless exactly three arguments are given and the third parses as true;
		// Boolean.parseBoolean treats anything but a case-insensitive "true" as false, so "yes"
		// does not redefine.
		boolean redefine = false;

		if (!(sender instanceof Player)) {
			sender.sendMessage(General.prefix + General.notPlayer);
			return true;

		}

		final Player p = (Player) sender;

		if (!p.hasPermission("areas.tool.set") && !p.hasPermission("*")) {
			p.sendMessage(General.prefix + General.noPerms);
			return true;
		}

		if (args == null || args.length == 0) {
			p.sendMessage(General.prefix + General.present("&cUsage: " + "/setarea <name> <type> <redefine>"));
			return true;
		} else {
			if (args.length == 1) {
				p.sendMessage(General.prefix + General.present("&cUsage: " + "/setarea <name> <type> <redefine>"));
				return true;
			} else {
				if (args.length == 3) {
					redefine = Boolean.parseBoolean(args[2]);
				}
				// The selection is read again below, so it must still be present between this
				// check and the save.
				if (SelectionManager.getPos(p) == null) {
					p.sendMessage(General.prefix + General.present("&cPlease make a selection first!"));
					return true;
				} else {
					if (args[1].toLowerCase().equals("portal")) {
						p.sendMessage(General.prefix + General.present(
								"&cIf you are creating a portal, please use this command while standing at the teleport destination!"));
					}
					// The type is stored in lower case; only "portal" changes what is written, and
					// this branch only informs the player.
					if (args[1].toLowerCase().equals("safezone")) {
						p.sendMessage(General.prefix + General.present(
								"&eThis area is now a safezone. PvP, mobs, and block modification are disabled. &cHowever, players with the \"areas.safezone\" permission may modify this area."));
					}
					// Corners 0 and 1 become plain vectors, so their world is not stored; if this
					// fails, setArea has already reported a duplicate name or printed the file
					// error.
					if (new AreaConfig().setArea(args[0], args[1], SelectionManager.getPos(p).get(0).toVector(),
							SelectionManager.getPos(p).get(1).toVector(), p, redefine)) {
						p.sendMessage(General.prefix + General.present("&dYour area has been created!"));
						return true;
					}
				}
			}
		}
		return true;
	}

}
