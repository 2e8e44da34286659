// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class PlayerInventory {

	Player owner;
	List<ItemStack> items = new ArrayList<>();

	public PlayerInventory(Player owner) {
		this.owner = owner;
	}

	public void clear() {
		items.clear();
		print();
	}

	/**
	 * Appends with no stacking or slot limit and prints the contents, whereas Bukkit returns any
	 * leftovers.
	 */
	public void addItem(ItemStack... added) {
		items.addAll(Arrays.asList(added));
		print();
	}

	void print() {
		Server.print(owner.getName() + " inventory: " + items);
	}

}
