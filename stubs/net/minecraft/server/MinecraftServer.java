// Stand-in for Minecraft's integrated server: one level, its players, commands and ticks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final PlayerList playerList = new PlayerList(new ArrayList<>());

    public record PlayerList(List<ServerPlayer> m_11314_) {
    }

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /**
     * Only posts the start and end tick events; Minecraft's tick also advances its levels and
     * entities.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(level, new Vec3(0.5, 64, 0.5));
        playerList.m_11314_().add(player);
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) level.m_6325_(x, z);
        }
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(level, player.position);
        return player;
    }

    public void command(ServerPlayer player, String input) {
        CommandSourceStack source = new CommandSourceStack(player, level, player.position);
        try {
            dispatcher.execute(input, source);
        } catch (IllegalArgumentException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }
}
