/** Stand-in for Bukkit's World: stone below y 64, air above, PLAINS unless set. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

public class World {
	private final UUID uid = UUID.randomUUID();
	private final Map<String, Block> blocks = new HashMap<>();
	private final Map<String, Biome> biomes = new HashMap<>();

	public UUID getUID() { return uid; }
	public Biome getBiome(int x, int z) { return biomes.getOrDefault(x + " " + z, Biome.PLAINS); }
	public void setBiome(int x, int z, Biome biome) { biomes.put(x + " " + z, biome); }

	public Block getBlockAt(int x, int y, int z) {
		// Blocks get no y, unlike Bukkit blocks, which report their height.
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, z, y < 64 ? Material.STONE : Material.AIR));
	}
}
