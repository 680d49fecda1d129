/** Stand-in for Bukkit's PluginDescriptionFile: reads plugin.yml. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	/**
	 * Unlike Bukkit, required fields are not checked here.
	 */
	public PluginDescriptionFile(InputStream stream) { yaml = new Yaml().load(stream); }
	public String getName() { return (String) yaml.get("name"); }
	public String getMain() { return (String) yaml.get("main"); }
	public Map<String, Object> getCommands() { return (Map<String, Object>) yaml.get("commands"); }
}
