// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
