// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit;

public enum Material {
	AIR, STONE, GOLD_AXE
}
