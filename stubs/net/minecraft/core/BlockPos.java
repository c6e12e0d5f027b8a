// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274446_(Vec3 vec) {
        return new BlockPos((int) Math.floor(vec.x()), (int) Math.floor(vec.y()), (int) Math.floor(vec.z()));
    }

    public int m_123341_() {
        return x;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos m_7949_() {
        return this;
    }
}
