// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit;

public final class ChatColor {

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";

	/**
	 * The given character followed by a colour or format code becomes the section sign with that
	 * code; any other use of the character stays.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == altColorChar && CODES.indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = COLOR_CHAR;
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}

	public static String stripColor(String text) {
		// Lowercase codes only; Bukkit also strips uppercase ones.
		return text.replaceAll(COLOR_CHAR + "[" + CODES + "]", "");
	}

}
