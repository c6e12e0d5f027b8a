// Stand-in for Minecraft's Blocks: the blocks of the flat world and the standing signs, by id.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
    /**
     * A plain map filled in field order, where Minecraft registers blocks in its built-in block
     * registry.
     */
    public static final Map<ResourceLocation, Block> BY_ID = new HashMap<>();
    public static final Block f_50016_ = register("air", new Block(false));
    public static final Block f_49990_ = register("water", new Block(false));
    public static final Block f_49991_ = register("lava", new Block(false));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(true));
    public static final Block DIRT = register("dirt", new Block(true));
    public static final Block STONE = register("stone", new Block(true));
    public static final Block f_50095_ = register("oak_sign", new StandingSignBlock());
    public static final Block f_50150_ = register("birch_sign", new StandingSignBlock());
    public static final Block f_271516_ = register("cherry_sign", new StandingSignBlock());

    private static Block register(String name, Block block) {
        BY_ID.put(new ResourceLocation(name), block);
        return block;
    }
}
