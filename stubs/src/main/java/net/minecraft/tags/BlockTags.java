// Stand-in for Minecraft's BlockTags: a tag holds the blocks listed in data/<ns>/tags/blocks/<path>.json on the classpath
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags {
	private static final Map<ResourceLocation, Tag<Block>> TAGS = new HashMap<>();

	public static Tag<Block> createOptional(ResourceLocation id) {
		return TAGS.computeIfAbsent(id, BlockTags::load);
	}

	private static Tag<Block> load(ResourceLocation id) {
		Set<ResourceLocation> ids = new HashSet<>();
		try {
			String file = "data/" + id.namespace() + "/tags/blocks/" + id.path() + ".json";
			for (URL url : Collections.list(BlockTags.class.getClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					// Every entry is read as a plain block id; the game also accepts #-prefixed
					// tag references and objects with id and required fields.
					for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"))
						ids.add(new ResourceLocation(value.getAsString()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return block -> ids.contains(ForgeRegistries.BLOCKS.getKey(block));
	}
}
