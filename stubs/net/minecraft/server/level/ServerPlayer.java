// Stand-in for Minecraft's ServerPlayer: chat, experience and block breaking.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    public int permissionLevel = 4;
    public int experience;

    public ServerPlayer(ServerLevel level, Vec3 position) {
        super(level, position);
    }

    public void m_213846_(Component message) {
        System.out.println("[chat] " + message.getString());
        messages.add(message.getString());
    }

    public void m_6756_(int points) {
        experience += points;
        System.out.println("[xp] +" + points + " (total " + experience + ")");
    }

    public void destroyBlock(BlockPos pos) {
        // The block is removed even when a listener cancels the BreakEvent, which in Forge keeps
        // the block.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos));
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
