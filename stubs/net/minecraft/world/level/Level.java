// Stand-in for Minecraft's Level: one flat world, its blocks and block entities kept in maps.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

public class Level {
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final Map<ChunkPos, LevelChunk> chunks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.y();
        return (y >= 64 ? Blocks.f_50016_ : y == 63 ? Blocks.GRASS_BLOCK : y >= 60 ? Blocks.DIRT : Blocks.STONE).m_49966_();
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        // Only standing signs get a block entity here, flags are ignored and true always comes
        // back; Minecraft creates one for any block that has one.
        if (state.m_60734_() instanceof StandingSignBlock) blockEntities.put(pos, new SignBlockEntity(pos, state));
        return true;
    }

    /**
     * Does nothing here; Minecraft passes the change on to clients and renderers.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = 319; y >= -64; y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return -64;
    }

    public LevelChunk m_6325_(int x, int z) {
        ChunkPos pos = new ChunkPos(x, z);
        LevelChunk chunk = chunks.get(pos);
        if (chunk == null) {
            chunk = new LevelChunk(this, pos);
            chunks.put(pos, chunk);
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this, chunk));
        }
        return chunk;
    }
}
