/*
 * Reads and writes areas.yml in the plugin's data folder, where each area is kept under
 * name.type.positions as corner vectors joined by colons. Every setArea, getAreas and delArea call
 * reloads the file into a fresh YamlConfiguration, so nothing is cached between calls and the two
 * fields hold only the latest load. A missing file makes each load fail with an I/O error, so
 * createConfig must run first.
 */
package com.Wellalor.Areas.Config;

import com.Wellalor.Areas.Main;
import com.Wellalor.Areas.Utils.General;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class AreaConfig {

	private File areas;
	private FileConfiguration area;

	/**
	 * This is read when the object is built, so an AreaConfig must not be created before Main's
	 * constructor has set the instance.
	 */
	private Main pl = Main.getInstance();

	/**
	 * Makes sure the data folder, areas.yml and config.yml exist, creating empty files where they
	 * are missing; errors are only printed, so startup carries on.
	 */
	public void createConfig() {
		try {
			if (!pl.getDataFolder().exists()) {
				pl.getDataFolder().mkdir();

			}
			File file = new File(pl.getDataFolder(), "areas.yml");

			if (!file.exists()) {
				pl.getLogger().info(General.prefix + General.present("&eNo areas.yml, creating!"));
				file.createNewFile();

			} else {
				pl.getLogger().info(General.prefix + General.present("&eFound an areas.yml, loading!"));

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		try {
			if (!pl.getDataFolder().exists()) {
				pl.getDataFolder().mkdir();

			}
			File file = new File(pl.getDataFolder(), "config.yml");

			if (!file.exists()) {
				pl.getLogger().info(General.prefix + General.present("&eNo config.yml, creating!"));
				file.createNewFile();

			} else {
				pl.getLogger().info(General.prefix + General.present("&eFound a config.yml, loading!"));

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Returns true only when the load and the save both succeed; it returns false on a file error,
	 * or when the name exists and redefine is off.
	 */
	public boolean setArea(String name, String type, Vector a, Vector b, Player p, boolean redefine) {

		areas = new File(pl.getDataFolder(), "areas.yml");
		area = new YamlConfiguration();

		try {
			area.load(areas);

		} catch (IOException e) {
			e.printStackTrace();
			return false;

		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			return false;

		}

		// With redefine on, only this type's positions are overwritten; other types saved earlier
		// under the same name remain.
		if (area.get(name) != null && redefine == false) {
			p.sendMessage(General.prefix + General.present("&cAn area already exists with that name!"));
			return false;
		}

		// A portal stores a third vector, the player's own position, as its destination, for
		// example "1.0,64.0,2.0:5.0,70.0,8.0:3.0,65.0,4.0".
		if (type.toLowerCase().equals("portal")) {
			area.set(name + "." + type.toLowerCase() + "." + "positions", a + ":" + b + ":" + p.getLocation().toVector());
		} else {
			area.set(name + "." + type.toLowerCase() + "." + "positions", a + ":" + b);
		}

		try {
			area.save(areas);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Returns the freshly loaded file, or null when reading or parsing fails.
	 */
	public FileConfiguration getAreas() {
		areas = new File(pl.getDataFolder(), "areas.yml");
		area = new YamlConfiguration();

		try {
			area.load(areas);

		} catch (IOException e) {
			e.printStackTrace();
			return null;

		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			return null;

		}

		return area;

	}

	public boolean delArea(String name, Player p) {

		areas = new File(pl.getDataFolder(), "areas.yml");
		area = new YamlConfiguration();

		try {
			area.load(areas);

		} catch (IOException e) {
			e.printStackTrace();
			return false;

		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			return false;

		}

		// A null result means the name has no entry at the top level of the file.
		if (area.getString(name) == null) {
			p.sendMessage(General.prefix + General.present("&cNo area exists with that name!"));
			return false;
		}

		// Setting the top-level name to null removes the whole area, including every type stored
		// under it.
		area.set(name, null);

		try {
			area.save(areas);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

}
