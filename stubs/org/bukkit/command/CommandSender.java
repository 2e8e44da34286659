// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {

	String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The message is printed with colour codes stripped rather than sent to a client.
	 */
	public void sendMessage(String message) {
		Server.print("[" + name + "] " + message);
	}

}
