// Stand-in for Minecraft's CommandSourceStack: the player who typed a command.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerPlayer player, ServerLevel m_81372_, Vec3 m_81371_) {
    public boolean m_6761_(int level) {
        return player.permissionLevel >= level;
    }

    /**
     * The broadcast flag is ignored here; Minecraft also relays the message to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        player.m_213846_(message.get());
    }

    public void m_81352_(Component message) {
        player.m_213846_(message);
    }
}
