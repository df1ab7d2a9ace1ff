/*
 * Holds chat text built once when the class loads. present turns '&' colour codes into Minecraft's
 * section-sign codes, and prefix is declared first because the later fields prepend it while they
 * are initialised.
 */
package com.Wellalor.Areas.Utils;

import org.bukkit.ChatColor;

public class General {
	
	public static String prefix = present("&8[&cAreas&8] ");
	public static String noPerms = prefix + present("&cYou do not have permission for this!");
	public static String notPlayer = prefix + present("&cHey, you aren't a player!");
	public static String[] about = { prefix + present("&eThis tool was made in January, 2018 (v1.2.0) by &aMarlow!"), prefix + present("&eGreetz to &5Nova&8Crest&e, and the team!") };
	
	public static String present(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

}
