// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names and plays the actions on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	PluginManager pluginManager = new PluginManager();
	Map<String, Player> players = new HashMap<>();

	/**
	 * Bukkit's Server has no main; in this stub each stdin line is "<name> <action> ...", and each
	 * name becomes a Player that is kept until it quits.
	 */
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		Sign sign = null;
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words.length < 2) {
				continue;
			}
			CommandSender sender = words[0].equals("console") ? new CommandSender("console") : server.players.computeIfAbsent(words[0], Player::new);
			String command = words[1].substring(1);
			String[] rest = Arrays.copyOfRange(words, 2, words.length);
			if (words[1].equals("at")) {
				((Player) sender).location = new Location(server.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
			} else if (words[1].startsWith("/") && commands.containsKey(command)) {
				plugin.onCommand(sender, new Command(command), command, rest);
			} else if (words[1].equals("sign")) {
				sign = new Sign(rest);
				server.pluginManager.callEvent(new SignChangeEvent(sign));
				print("sign: " + sign);
			} else if (words[1].equals("click")) {
				server.pluginManager.callEvent(new PlayerInteractEvent((Player) sender, Action.RIGHT_CLICK_BLOCK, new Block(sign)));
			} else if (words[1].equals("dies")) {
				((Player) sender).setHealth(0);
			} else if (words[1].equals("quits")) {
				server.players.remove(words[0]);
			}
		}
	}

	public static void print(String text) {
		System.out.println(text.replaceAll("§.", ""));
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * This stub makes a new World for any name, whereas Bukkit returns null for a world that is
	 * not loaded.
	 */
	public World getWorld(String name) {
		return new World(name);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * This stub only prints the message, whereas Bukkit sends it to every player.
	 */
	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

}
