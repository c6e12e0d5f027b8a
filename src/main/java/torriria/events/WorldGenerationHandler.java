/*
 * On each chunk load in a server level, schedules KanaSignsPlacer through DelayedTasks.runNextTick
 * to try to place two signs, using the position stored as chunkOrigin, instead of placing them
 * inside the load event itself.
 */
package torriria.events;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import torriria.util.DelayedTasks;
import torriria.util.KanaSignsPlacer;

@Mod.EventBusSubscriber(modid = "torriria", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WorldGenerationHandler {
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;

        // Chunk loads whose chunk is not a LevelChunk are ignored, along with those from
        // non-server levels above.
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;
        BlockPos chunkOrigin = chunk.m_7697_().m_45615_();

        DelayedTasks.runNextTick(() ->
                KanaSignsPlacer.placeRandomSignsInChunk(
                        serverLevel,
                        chunkOrigin,
                        2 // <- ici, le nombre de panneaux à placer
                )
        );
    }
}
