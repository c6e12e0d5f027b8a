// Stand-in for Forge's BlockEvent: a player breaks a block.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class BlockEvent {
    public record BreakEvent(Player getPlayer, BlockPos getPos) {
    }
}
