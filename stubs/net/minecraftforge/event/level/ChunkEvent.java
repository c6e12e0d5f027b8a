// Stand-in for Forge's ChunkEvent: a chunk is loaded.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkEvent {
    public record Load(Level getLevel, ChunkAccess getChunk) {
    }
}
