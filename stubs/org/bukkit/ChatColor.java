// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {

	/**
	 * Only five of Bukkit's colours exist here.
	 */
	BLUE('9'), DARK_RED('4'), GOLD('6'), GREEN('a'), RED('c');

	char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

}
