// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockPos pos;
    private final BlockState state;

    public BlockEntity(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    /**
     * Empty here; Minecraft's version marks the chunk for saving.
     */
    public void m_6596_() {
    }

    public BlockPos m_58899_() {
        return pos;
    }

    public BlockState m_58900_() {
        return state;
    }
}
