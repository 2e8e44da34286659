// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	Material material;
	int amount;

	public ItemStack(Material material, int amount) {
		this.material = material;
		this.amount = amount;
	}

	/**
	 * Bukkit prints ItemStack{TYPE x N} instead.
	 */
	@Override
	public String toString() {
		return material + " x" + amount;
	}

}
