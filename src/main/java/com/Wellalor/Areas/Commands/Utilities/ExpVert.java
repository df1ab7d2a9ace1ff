/*
 * Stretches a player's existing selection vertically so that it runs from below the bottom of the
 * world to above the build limit, keeping its horizontal extent; it needs the infvert permission
 * or the wildcard.
 */
package com.Wellalor.Areas.Commands.Utilities;

import com.Wellalor.Areas.Utils.General;
import com.Wellalor.Areas.Utils.SelectionManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpVert implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(General.prefix + General.notPlayer);
			return true;
		}

		Player p = (Player) sender;

		if (!p.hasPermission("areas.tool.set.infvert") && !p.hasPermission("*")) {
			p.sendMessage(General.prefix + General.noPerms);
			return true;
		}

		if (SelectionManager.getPos(p) == null) {
			p.sendMessage(General.prefix + General.present("&cPlease make a selection first!"));
			return true;
		} else {

			// The stored locations are changed in place and no new selection is made; corner 0
			// always gets y 260 and corner 1 gets y -1, whatever their earlier heights.
			SelectionManager.getPos(p).get(0).setY(260);
			SelectionManager.getPos(p).get(1).setY(-1);
			p.sendMessage(General.prefix
					+ General.present("&dYour region has been expanded from below bedrock, to the build limit!"));
			return true;
		}
	}

}
