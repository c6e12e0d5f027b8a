// Stand-in for Forge's registries: the block registry, filled by Blocks.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>(Blocks.BY_ID);

    public record Registry<V>(Map<ResourceLocation, V> byId) {
        public V getValue(ResourceLocation id) {
            return byId.get(id);
        }

        public ResourceLocation getKey(V value) {
            return byId.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}
