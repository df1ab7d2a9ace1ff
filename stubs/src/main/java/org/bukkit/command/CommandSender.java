// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String node);

}
