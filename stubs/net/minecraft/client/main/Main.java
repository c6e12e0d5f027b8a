// Stand-in launcher: a single-player game played from typed lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public final MinecraftServer server;
    public final ServerPlayer player;
    public GuiGraphics frame;

    public Main() throws Exception {
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer();
        player = server.join();
    }

    /**
     * Ignores args, unlike Minecraft's launcher, which parses them as game options; here each
     * standard-input line is trimmed and handed to run until input ends.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) game.run(line.trim());
    }

    public void run(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) server.tick();
            }
            case "break" -> player.destroyBlock(pos(words));
            case "look" -> {
                Minecraft.m_91087_().f_91074_.lookingAt = pos(words);
                frame = Minecraft.m_91087_().render();
            }
            case "signs" -> server.level.chunks.values().forEach(chunk -> chunk.m_62954_().forEach((pos, blockEntity) -> {
                if (blockEntity instanceof SignBlockEntity sign) {
                    System.out.println("[sign] " + pos.x() + " " + pos.y() + " " + pos.z() + " " + sign.m_277142_().m_277138_(0, false).getString());
                }
            }));
            default -> {
                if (line.startsWith("/")) server.command(player, line.substring(1));
                else if (!line.isEmpty()) System.out.println("Unknown line: " + line);
            }
        }
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
