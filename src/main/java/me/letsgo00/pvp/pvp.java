/*
 * Plugin entry point running a single two-player arena match. Commands save arena, lobby and
 * spectator positions to the settings data; join makes the first joiner blue and the second red,
 * equips and teleports them, and starts the match. The static flags isblue and isrunning, read by
 * the listeners too, gate joining. On a fighter's death win clears the stored fighter names and
 * end sends both to the lobby and resets the flags.
 */
package me.letsgo00.pvp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class pvp extends JavaPlugin {

	/**
	 * Shared settings; every static method reads positions and fighter names from its data.
	 */
	static SettingsManager settings = SettingsManager.getInstance();

	/**
	 * True once a blue fighter has joined, so the next joiner becomes red.
	 */
	static boolean isblue = false;
	/**
	 * True while two fighters are matched; blocks further joins and lets DeathListener pick a
	 * winner.
	 */
	static boolean isrunning = false;

	public static String prefix = ChatColor.GOLD + "[" + ChatColor.RED + "PVP"
			+ ChatColor.GOLD + "]";

	@Override
	public void onEnable() {

		// Settings are set up before the listeners are registered, so the data is ready when their
		// events arrive.
		settings.setup(this);

		Bukkit.getServer().getLogger().info("§3Elindult");

		Bukkit.getServer().getPluginManager()
				.registerEvents(new SignListeners(), this);

		Bukkit.getServer().getPluginManager()
				.registerEvents(new DeathListener(), this);

	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// Every subcommand uses the sender's location or body, so only players can run it.
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + ChatColor.RED
					+ " This plugin is for players only!");
			return true;
		}

		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("pvp")) {

			// A bare command still returns true, so Bukkit shows no usage message.
			if (args.length != 0) {

				// Each set subcommand saves the world name and x, y, z under spawn, keyed by kind;
				// yaw and pitch are not kept, and join, lobby and spect rebuild a Location from
				// these keys.
				if (args[0].equalsIgnoreCase("setbluespawn")) {

					settings.getData().set("spawn.blueworld",
							p.getLocation().getWorld().getName());
					settings.getData().set("spawn.bluex",
							p.getLocation().getX());
					settings.getData().set("spawn.bluey",
							p.getLocation().getY());
					settings.getData().set("spawn.bluez",
							p.getLocation().getZ());

					settings.saveData();

					p.sendMessage(prefix + ChatColor.GREEN
							+ " Spawn blue set!");

					return true;

				}

				if (args[0].equalsIgnoreCase("setredspawn")) {

					settings.getData().set("spawn.redworld",
							p.getLocation().getWorld().getName());
					settings.getData().set("spawn.redx",
							p.getLocation().getX());
					settings.getData().set("spawn.redy",
							p.getLocation().getY());
					settings.getData().set("spawn.redz",
							p.getLocation().getZ());

					settings.saveData();

					p.sendMessage(prefix + ChatColor.GREEN
							+ " Spawn red set!");

					return true;

				}

				if (args[0].equalsIgnoreCase("setlobby")) {

					settings.getData().set("spawn.lobbyworld",
							p.getLocation().getWorld().getName());
					settings.getData().set("spawn.lobbyx",
							p.getLocation().getX());
					settings.getData().set("spawn.lobbyy",
							p.getLocation().getY());
					settings.getData().set("spawn.lobbyz",
							p.getLocation().getZ());

					settings.saveData();

					p.sendMessage(prefix + ChatColor.GREEN
							+ " Spawn lobby set!");

					return true;

				}

				if (args[0].equalsIgnoreCase("setspectator")) {

					settings.getData().set("spawn.spectworld",
							p.getLocation().getWorld().getName());
					settings.getData().set("spawn.spectx",
							p.getLocation().getX());
					settings.getData().set("spawn.specty",
							p.getLocation().getY());
					settings.getData().set("spawn.spectz",
							p.getLocation().getZ());

					settings.saveData();

					p.sendMessage(prefix + ChatColor.GREEN
							+ " Spawn spectator set!");

					return true;

				}

				// join, spectator and leave reach the final return true; unknown subcommands are
				// ignored without a message.
				if (args[0].equalsIgnoreCase("join")) {

					join(p);

				}

				if (args[0].equalsIgnoreCase("spectator")) {

					spect(p);

				}

				if (args[0].equalsIgnoreCase("leave")) {

					leave(p);

				}

				// Only the flags are cleared; stored fighter names and inventories stay as they
				// are.
				if (args[0].equalsIgnoreCase("reset")) {

					isrunning = false;
					isblue = false;

				}

			}

		}

		return true;
	}

	public static void join(Player p) {

		// Any key under spawn passes this check, even if the blue or red position itself was never
		// set.
		if (settings.getData().getConfigurationSection("spawn") == null) {

			p.sendMessage(prefix + ChatColor.RED
					+ " The spawn has not yet been set!");
			return;

		}

		// Example: with both flags false, player A lands at the blue spawn and becomes bluep; a
		// different player B then lands at red and the match starts.
		if (!isrunning) {

			// the first player to join is blue, the second one is red
			if (!isblue) {

				World w = Bukkit.getServer().getWorld(
						settings.getData().getString("spawn.blueworld"));
				double x = settings.getData().getDouble("spawn.bluex");
				double y = settings.getData().getDouble("spawn.bluey");
				double z = settings.getData().getDouble("spawn.bluez");

				// Saved at once so DeathListener and win can find the fighter by name.
				settings.getData().set("spawn.bluep", p.getName());
				settings.saveData();

				give(p);

				isblue = true;

				p.teleport(new Location(w, x, y, z));

				p.sendMessage(prefix + ChatColor.GOLD + " You are "
						+ ChatColor.BLUE + "blue");

			}

			else if (!p.getName().equals(settings.getData().getString("spawn.bluep"))) {

				World w = Bukkit.getServer().getWorld(
						settings.getData().getString("spawn.redworld"));
				double x = settings.getData().getDouble("spawn.redx");
				double y = settings.getData().getDouble("spawn.redy");
				double z = settings.getData().getDouble("spawn.redz");

				settings.getData().set("spawn.redp", p.getName());
				settings.saveData();

				give(p);

				p.teleport(new Location(w, x, y, z));

				p.sendMessage(prefix + ChatColor.GOLD + " You are "
						+ ChatColor.DARK_RED + "red");

				// bluep came from the first join and redp was set just above, so here both names
				// are present and the match is marked running.
				if (settings.getData().get("spawn.redp") != null
						&& settings.getData().getString("spawn.bluep") != null) {

					isrunning = true;

				}

			}

		}

		else {

			p.sendMessage(prefix + ChatColor.RED + " The arena is running!");

		}

	}

	/**
	 * Either player may be null, for example when offline; each one present is stripped and sent
	 * to the lobby, and both flags are reset so a new match can be joined.
	 */
	public static void end(Player p1, Player p2) {
		
		World w = Bukkit.getServer().getWorld(
				settings.getData().getString("spawn.lobbyworld"));
		double x = settings.getData().getDouble("spawn.lobbyx");
		double y = settings.getData().getDouble("spawn.lobbyy");
		double z = settings.getData().getDouble("spawn.lobbyz");
		
		if (p1 != null)
			p1.getInventory().clear();
		
		if (p2 != null)
			p2.getInventory().clear();
		
		if (p1 != null)
			p1.teleport(new Location(w,x,y,z));
		if (p2 != null)
			p2.teleport(new Location(w,x,y,z));
		
		isrunning = false;
		isblue = false;
		
	}

	/**
	 * Killing the player raises a death event, so during a match DeathListener then gives the win
	 * to the opponent.
	 */
	public static void leave(Player p) {

		// Only the blue slot is freed here, letting the next joiner take blue.
		if (p.getName().equals(settings.getData().getString("spawn.bluep"))) {

			isblue = false;

		}

		p.getInventory().clear();

		p.setHealth(0);

	}

	/**
	 * The winner may be null when offline; the broadcast is then skipped but the match still ends.
	 */
	public static void win(Player p) {

		if (p != null)
			Bukkit.getServer().broadcastMessage(prefix + " " + ChatColor.DARK_RED + p.getName() + ChatColor.GOLD + " won a pvp match!");
		
		// Both fighters are looked up before their names are cleared so end can still reach them.
		Player p1 = Bukkit.getServer().getPlayer(settings.getData().getString("spawn.redp"));
		Player p2 = Bukkit.getServer().getPlayer(settings.getData().getString("spawn.bluep"));
		
		settings.getData().set("spawn.redp", null);
		settings.getData().set("spawn.bluep", null);
		
		end(p1, p2);

	}

	/**
	 * Replaces the whole inventory with a fixed kit of one stone sword, one bow and 64 arrows.
	 */
	public static void give(Player p) {

		PlayerInventory pi = p.getInventory();

		pi.clear();

		pi.addItem(new ItemStack(Material.STONE_SWORD, 1));
		pi.addItem(new ItemStack(Material.BOW, 1));
		pi.addItem(new ItemStack(Material.ARROW, 64));

	}

	/**
	 * Uses the saved lobby position; the new Location has zero yaw and pitch.
	 */
	public static void lobby(Player p) {

		World w = Bukkit.getServer().getWorld(
				settings.getData().getString("spawn.lobbyworld"));
		double x = settings.getData().getDouble("spawn.lobbyx");
		double y = settings.getData().getDouble("spawn.lobbyy");
		double z = settings.getData().getDouble("spawn.lobbyz");

		p.teleport(new Location(w, x, y, z));

	}

	/**
	 * Same as lobby but with the spectator keys.
	 */
	public static void spect(Player p) {

		World w = Bukkit.getServer().getWorld(
				settings.getData().getString("spawn.spectworld"));
		double x = settings.getData().getDouble("spawn.spectx");
		double y = settings.getData().getDouble("spawn.specty");
		double z = settings.getData().getDouble("spawn.spectz");

		p.teleport(new Location(w, x, y, z));

	}

}
