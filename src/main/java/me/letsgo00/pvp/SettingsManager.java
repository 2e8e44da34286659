/*
 * Keeps one shared YAML store that is loaded from and saved to data.yml in a plugin's data folder.
 * setup must run before getData or saveData, because both use the file and the configuration that
 * setup assigns.
 */
package me.letsgo00.pvp;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {

	static SettingsManager instance = new SettingsManager();

	YamlConfiguration data;
	File dfile;

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(JavaPlugin p) {

		p.getDataFolder().mkdirs();

		dfile = new File(p.getDataFolder(), "data.yml");

		try {
			// createNewFile leaves an existing file untouched, so data saved earlier survives a
			// restart and is read back on the next line.
			dfile.createNewFile();
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Could not create data.yml!");
		}

		data = YamlConfiguration.loadConfiguration(dfile);

	}

	public YamlConfiguration getData() {
		return data;
	}

	public void saveData() {

		try {
			data.save(dfile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Could not save data.yml!");
		}

	}

}
