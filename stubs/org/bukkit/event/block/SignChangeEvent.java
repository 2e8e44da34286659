// Stand-in for Bukkit's SignChangeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Sign;

/**
 * Bukkit's event also carries the player and the block.
 */
public class SignChangeEvent {

	Sign sign;

	public SignChangeEvent(Sign sign) {
		this.sign = sign;
	}

	public String getLine(int index) {
		return sign.getLine(index);
	}

	public void setLine(int index, String line) {
		sign.setLine(index, line);
	}

}
