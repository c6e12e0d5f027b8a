// Stand-in for Minecraft's Block: solid when it is a full opaque block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean solid;

    public Block(boolean solid) {
        this.solid = solid;
    }

    public BlockState m_49966_() {
        return new BlockState(this, Map.of());
    }
}
