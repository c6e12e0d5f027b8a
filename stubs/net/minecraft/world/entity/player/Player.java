// Stand-in for Minecraft's Player: where it stands and the block it looks at.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Player {
    public final Level level;
    public final Vec3 position;
    public BlockPos lookingAt;

    protected Player(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * Range, partial ticks and fluids are ignored here; Minecraft casts a ray from the eyes
     * instead.
     */
    public HitResult m_19907_(double range, float partialTicks, boolean fluids) {
        if (lookingAt == null || level.m_8055_(lookingAt).m_60795_()) return new HitResult(HitResult.Type.MISS);
        return new BlockHitResult(lookingAt);
    }
}
