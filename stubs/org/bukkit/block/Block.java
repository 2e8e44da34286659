// Stand-in for Bukkit's Block.
package org.bukkit.block;

public class Block {

	Object state;

	public Block(Object state) {
		this.state = state;
	}

	public Object getState() {
		return state;
	}

}
