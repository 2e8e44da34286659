// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	YamlConfiguration(Map<String, Object> map) {
		super(map == null ? new LinkedHashMap<>() : map);
	}

	/**
	 * A read failure quietly gives an empty configuration here, whereas Bukkit also logs it.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			return new YamlConfiguration(new Yaml().load(reader));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}

	/**
	 * SnakeYAML's default style writes nested maps inline as {key: value}, whereas Bukkit writes
	 * indented blocks.
	 */
	public void save(File file) throws IOException {
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(map, writer);
		}
	}

}
