// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
