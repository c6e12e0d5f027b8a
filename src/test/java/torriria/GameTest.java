/*
 * Runs the mod end to end inside a Main instance. Each test builds a fresh game, drives it with
 * run using text commands such as "tick", "break x y z", "look x y z" and slash commands, then
 * reads back the level's chunks and block entities, the player's messages and experience, and the
 * HUD lines in game.frame. The helpers place and read signs at one fixed spot. KanaQuizHandler
 * keeps a static target that outlives a single Main.
 */
package torriria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

import torriria.data.KanaLoader;
import torriria.events.KanaEvents;
import torriria.events.WorldGenerationHandler;
import torriria.util.DelayedTasks;
import torriria.util.KanaQuizHandler;
import torriria.util.KanaSignsPlacer;

class GameTest {

    private static void sign(Main game, String text) {
        BlockPos pos = new BlockPos(2, 64, 2);
        game.server.level.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
        SignBlockEntity sign = (SignBlockEntity) game.server.level.m_7702_(pos);
        sign.m_276956_(sign.m_277142_().m_276913_(0, Component.m_237113_(text)), true);
    }

    /**
     * Collects the sign block entities the chunk reports into a new list on each call, so a count
     * taken after more placement sees the new signs.
     */
    private static List<SignBlockEntity> signs(LevelChunk chunk) {
        return chunk.m_62954_().values().stream().filter(be -> be instanceof SignBlockEntity).map(be -> (SignBlockEntity) be).toList();
    }

    private static String line(SignBlockEntity sign) {
        return sign.m_277142_().m_277138_(0, false).getString();
    }

    /**
     * Throws IndexOutOfBoundsException when no message has arrived, so tests that expect silence
     * check isEmpty instead.
     */
    private static String last(Main game) {
        return game.player.messages.get(game.player.messages.size() - 1);
    }

    @Test
    void modLoadsWithItsSubscribers() throws Exception {
        new Main();
        // Compared as a set of declaring classes, so a class with several listener methods counts
        // once, and any extra or missing subscriber class fails.
        Set<Class<?>> subscribers = MinecraftForge.EVENT_BUS.listeners.stream().map(m -> m.getDeclaringClass()).collect(Collectors.toSet());
        assertEquals(Set.of(ClientEvents.class, ModCommands.class, KanaEvents.class, WorldGenerationHandler.class, KanaQuizHandler.class, DelayedTasks.class), subscribers);
        assertEquals(46, KanaLoader.KANA_LIST.size());
    }

    @Test
    void loadedChunksGetTwoKanaSignsOnTheNextTick() throws Exception {
        Main game = new Main();
        assertTrue(game.server.level.blockEntities.isEmpty());
        game.run("tick");
        assertEquals(9, game.server.level.chunks.size());
        for (LevelChunk chunk : game.server.level.chunks.values()) {
            assertEquals(2, signs(chunk).size());
            signs(chunk).forEach(sign -> assertNotNull(KanaLoader.getByAny(line(sign))));
            // Asking for two more signs in a chunk that already holds two must leave it at two.
            // The corner passed is the chunk's minimum block at y 0: for chunk (1, -1) that is
            // (16, 0, -16).
            KanaSignsPlacer.placeRandomSignsInChunk(game.server.level, chunk.m_7697_().m_45615_(), 2);
            assertEquals(2, signs(chunk).size());
        }
    }

    @Test
    void quizAsksThenJudgesTheBrokenSign() throws Exception {
        Main game = new Main();
        // The target is static, so it is cleared first. With no target, breaking the sign below
        // sends no message.
        KanaQuizHandler.clearCurrentTarget();
        sign(game, "ka");
        game.run("break 2 64 2");
        assertTrue(game.player.messages.isEmpty());

        // The prompt is built from getCurrentTarget rather than fixed, since the target is drawn
        // by the handler.
        game.run("tick 1200");
        String target = KanaQuizHandler.getCurrentTarget();
        assertEquals("🈶 Break a sign with: " + target, last(game));
        // Writing the target's romaji makes the break correct whatever form the target was shown
        // in, and it earns 5 experience.
        sign(game, KanaLoader.getByAny(target).romaji);
        game.run("break 2 64 2");
        assertEquals("✅ Correct! You found " + target + "!", last(game));
        assertEquals(5, game.player.experience);

        game.run("tick 1200");
        target = KanaQuizHandler.getCurrentTarget();
        // A sign whose text is not a kana does not answer, so the last message is still a prompt.
        sign(game, "PANCARTE");
        game.run("break 2 64 2");
        assertTrue(last(game).startsWith("🈶"));
        String other = KanaLoader.getByAny(target).id == 1 ? "ka" : "a";
        sign(game, other);
        game.run("break 2 64 2");
        assertEquals("❌ Wrong " + target + "! You picked: " + other + ". Wait for the next one.)", last(game));
        // The wrong pick leaves experience at the 5 earned before.
        assertEquals(5, game.player.experience);
    }

    @Test
    void hudNamesTheSignOrBlockLookedAt() throws Exception {
        Main game = new Main();
        sign(game, "か");
        game.run("look 2 64 2");
        // Matched exactly, so the full-width spaces before each bar are part of the expected text.
        assertEquals(List.of("Hiragana: か　| Katakana: カ　| Romaji: ka"), game.frame.lines);
        sign(game, "PANCARTE");
        game.run("look 2 64 2");
        assertEquals(List.of("Text : \"PANCARTE\""), game.frame.lines);
        // A block without a sign gets a word label, and at y 70 no line is drawn.
        game.run("look 0 40 0");
        assertEquals(List.of("いし / イシ (ishi = stone)"), game.frame.lines);
        game.run("look 0 70 0");
        assertTrue(game.frame.lines.isEmpty());
    }

    @Test
    void panjsonCountsTheKanaEveryTimeForOpsOnly() throws Exception {
        Main game = new Main();
        game.run("/panjson");
        game.run("/panjson");
        assertEquals(List.of("Nombre total de caractères dans le JSON : 46", "Nombre total de caractères dans le JSON : 46"), game.player.messages);
        game.run("/panjsonlog");
        assertEquals("ping", last(game));
        // With permission level 0 the command's requirement fails, so the reply is the same as for
        // an unknown command.
        game.player.permissionLevel = 0;
        game.run("/panjson");
        assertEquals("Unknown or incomplete command", last(game));
    }

    @Test
    void pantestRewritesOnlyTheSignsOfThePlayersChunk() throws Exception {
        Main game = new Main();
        game.run("tick");
        game.run("/pantest");
        assertEquals("Toutes les pancartes du chunk ont été mises à jour.", last(game));
        List<Component> pancarte = Collections.nCopies(4, Component.m_237113_("PANCARTE"));
        for (LevelChunk chunk : game.server.level.chunks.values()) {
            for (SignBlockEntity sign : signs(chunk)) {
                // Only chunk (0, 0) must be rewritten, on all four lines of both the front and the
                // back. Signs elsewhere must still hold a kana.
                if (chunk.m_7697_().equals(new ChunkPos(0, 0))) {
                    assertEquals(pancarte, sign.m_277142_().messages());
                    assertEquals(pancarte, sign.m_277159_().messages());
                } else {
                    assertNotNull(KanaLoader.getByAny(line(sign)));
                }
            }
        }
    }

    @Test
    void pancreatePlacesKanaSignsInTheirWoodsForm() throws Exception {
        Main game = new Main();
        game.run("/pancreate 0");
        game.run("/pancreate x");
        game.run("/pancreate 257");
        // The three rejected arguments give these errors in this order, enforce the range 1 to
        // 256, and create no block entity.
        assertEquals(List.of("Integer must not be less than 1, found 0", "Expected integer", "Integer must not be more than 256, found 257"), game.player.messages);
        assertTrue(game.server.level.blockEntities.isEmpty());
        game.run("/pancreate 3");
        assertEquals("3 pancartes créées.", last(game));
        List<SignBlockEntity> signs = signs(game.server.level.chunks.get(new ChunkPos(0, 0)));
        assertEquals(3, signs.size());
        for (SignBlockEntity sign : signs) {
            Block wood = sign.m_58900_().m_60734_();
            // The sign's wood picks the form its line is checked in: oak means romaji, birch means
            // katakana, and any other wood means hiragana.
            String form = wood == Blocks.f_50095_ ? "romaji" : wood == Blocks.f_50150_ ? "katakana" : "hiragana";
            assertNotNull(KanaLoader.findByTypeAndSymbol(form, line(sign)));
        }
        game.player.permissionLevel = 0;
        game.run("/pancreate 3");
        assertEquals("Unknown or incomplete command", last(game));
        // The refused command adds nothing, so the total stays at the 3 signs placed before.
        assertEquals(3, game.server.level.blockEntities.size());
    }
}
