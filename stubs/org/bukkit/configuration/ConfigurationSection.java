// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {

	protected Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.", 2);
		if (keys.length > 1) {
			// The dotted path creates missing parent maps, and a non-map parent throws
			// ClassCastException.
			new ConfigurationSection((Map<String, Object>) map.computeIfAbsent(keys[0], key -> new LinkedHashMap<>())).set(keys[1], value);
		} else if (value == null) {
			map.remove(path);
		} else {
			map.put(path, value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * A numeric string gives 0 in this stub, whereas Bukkit parses it.
	 */
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

}
