// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	public Location location;
	PlayerInventory inventory = new PlayerInventory(this);

	public Player(String name) {
		super(name);
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void teleport(Location location) {
		this.location = location;
		Server.print(getName() + " -> " + location);
	}

	/**
	 * Health above zero is ignored here, whereas Bukkit stores it; zero or below prints a death
	 * line and fires PlayerDeathEvent.
	 */
	public void setHealth(double health) {
		if (health <= 0) {
			Server.print(getName() + " died");
			Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
		}
	}

}
