// Stand-in for Minecraft's ChunkAccess: any chunk, full or still generating.
package net.minecraft.world.level.chunk;

public interface ChunkAccess {
}
