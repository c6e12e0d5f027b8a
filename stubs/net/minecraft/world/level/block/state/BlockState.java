// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block m_60734_, Map<String, Integer> values) {
    public record FluidState(boolean m_76170_) {
    }

    public boolean m_60795_() {
        return m_60734_ == Blocks.f_50016_;
    }

    public boolean m_60804_(Level level, BlockPos pos) {
        return m_60734_.solid;
    }

    public FluidState m_60819_() {
        return new FluidState(m_60734_ != Blocks.f_49990_ && m_60734_ != Blocks.f_49991_);
    }

    /**
     * Accepts any property name, where Minecraft throws for a property the block does not have.
     */
    public BlockState m_61124_(String property, int value) {
        Map<String, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }
}
