/*
 * Answers the command by sending the sender the first two entries of the shared about text, with
 * no checks on sender, permission or arguments.
 */
package com.Wellalor.Areas.Commands;

import com.Wellalor.Areas.Utils.General;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class About implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		sender.sendMessage(General.about[0]);
		sender.sendMessage(General.about[1]);
		
		return true;
	}
	
}
