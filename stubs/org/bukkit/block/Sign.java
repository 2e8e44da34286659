// Stand-in for Bukkit's Sign.
package org.bukkit.block;

public class Sign {

	String[] lines = { "", "", "", "" };

	/**
	 * In this stub a sign is built from words, and words past the fourth are dropped.
	 */
	public Sign(String... words) {
		System.arraycopy(words, 0, lines, 0, Math.min(words.length, lines.length));
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public String toString() {
		return String.join(" | ", lines);
	}

}
