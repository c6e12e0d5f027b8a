// Stand-in for Minecraft's LevelChunk: a 16x16 column of its level.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record LevelChunk(Level level, ChunkPos m_7697_) implements ChunkAccess {
    /**
     * Returns a new filtered copy; Minecraft's version returns the chunk's live map.
     */
    public Map<BlockPos, BlockEntity> m_62954_() {
        Map<BlockPos, BlockEntity> inChunk = new HashMap<>();
        level.blockEntities.forEach((pos, blockEntity) -> {
            if (pos.x() >> 4 == m_7697_.x() && pos.z() >> 4 == m_7697_.z()) inChunk.put(pos, blockEntity);
        });
        return inChunk;
    }
}
