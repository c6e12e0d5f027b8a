/*
 * Registers four commands when Forge fires the command registration event. panjson reloads
 * KanaLoader and reports how many entries KANA_LIST holds, and panjsonlog only prints to the
 * console and replies "ping". pantest rewrites the text of every sign in the executor's chunk.
 * pancreate places up to a requested number of signs at random surface spots in that chunk, each
 * holding one random kana, and records each one in KanaLoader.KANA_TAGS. Both KanaLoader commands
 * call load() before reading its data, so every run works from a fresh load.
 */
package torriria;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import torriria.data.KanaLoader;

@Mod.EventBusSubscriber(modid = "torriria", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // A source that fails the requires predicate cannot run the command; panjsonlog has no
        // such predicate.
        dispatcher.register(Commands.m_82127_("panjson")
                .requires(src -> src.m_6761_(2))
                .executes(ctx -> {
                    try {
                        // The data reloads on every call, and any exception from the load or the
                        // count is reported with its message and a result of 0.
                        KanaLoader.load();
                        int total = KanaLoader.KANA_LIST.size();
                        ctx.getSource().m_288197_(() -> Component.m_237113_("Nombre total de caractères dans le JSON : " + total), false);
                        // The entry count is the command result, so an empty list also yields 0,
                        // the same as a failure.
                        return total;
                    } catch (Exception e) {
                        ctx.getSource().m_81352_(Component.m_237113_("Erreur : " + e.getMessage()));
                        return 0;
                    }
                })
        );

        dispatcher.register(Commands.m_82127_("panjsonlog")
                .executes(ctx -> {
                    System.out.println(">>> /panjson a été déclenchée !");
                    ctx.getSource().m_288197_(() -> Component.m_237113_("ping"), false);
                    return 1;
                })
        );

        dispatcher.register(Commands.m_82127_("pantest")
                .requires(src -> src.m_6761_(2))
                .executes(ctx -> {
                    CommandSourceStack source = ctx.getSource();
                    ServerLevel level = source.m_81372_();
                    BlockPos pos = BlockPos.m_274446_(source.m_81371_());

                    // An arithmetic shift gives floor division by 16, so x = 17 maps to chunk 1
                    // and x = -1 maps to chunk -1.
                    int chunkX = pos.m_123341_() >> 4;
                    int chunkZ = pos.m_123343_() >> 4;

                    LevelChunk chunk = level.m_6325_(chunkX, chunkZ);

                    // Only sign block entities in this single chunk are touched; signs in
                    // neighbouring chunks keep their text.
                    for (BlockEntity be : chunk.m_62954_().values()) {
                        if (be instanceof SignBlockEntity sign) {
                            SignText frontText = sign.m_277142_();
                            SignText backText = sign.m_277159_();

                            // Each m_276913_ call returns a SignText that is reassigned, and that
                            // returned object is what gets stored, so indices 0 to 3 all end up
                            // holding "PANCARTE".
                            for (int i = 0; i < 4; i++) {
                                frontText = frontText.m_276913_(i, Component.m_237113_("PANCARTE"));
                                backText = backText.m_276913_(i, Component.m_237113_("PANCARTE"));
                            }

                            // The two objects are stored with the flags true and false, in the
                            // same pairing they were read with.
                            sign.m_276956_(frontText, true);
                            sign.m_276956_(backText, false);

                            sign.m_6596_();
                            // The same state is passed as both old and new, with flag 3.
                            level.m_7260_(sign.m_58899_(), sign.m_58900_(), sign.m_58900_(), 3);
                        }
                    }

                    source.m_288197_(() -> Component.m_237113_("Toutes les pancartes du chunk ont été mises à jour."), true);
                    return 1;
                })
        );

        dispatcher.register(Commands.m_82127_("pancreate")
                .requires(src -> src.m_6761_(2))
                .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 256))
                        .executes(ctx -> {
                            try {
                                int count = IntegerArgumentType.getInteger(ctx, "count");
                                ServerLevel level = ctx.getSource().m_81372_();
                                BlockPos basePos = BlockPos.m_274446_(ctx.getSource().m_81371_());
                                // Block coordinates of the chunk's origin corner
                                int originX = basePos.m_123341_() & ~0xF;
                                int originZ = basePos.m_123343_() & ~0xF;

                                Random rand = new Random();
                                // Loaded before the loop, because getRandomByType reads the loaded
                                // data.
                                KanaLoader.load();

                                // An AtomicInteger is used because the reply lambda below reads
                                // the final count, and Java lambdas cannot capture a local int
                                // that changes.
                                AtomicInteger created = new AtomicInteger(0);
                                int attempts = 0;

                                // Attempts are capped at ten per requested sign: count 256 allows
                                // 2560 tries. If too few spots pass the checks, fewer signs than
                                // requested are made and the command still succeeds.
                                while (created.get() < count && attempts < count * 10) {
                                    attempts++;

                                    // Offsets 0 to 15 from the origin corner keep every spot
                                    // inside the executor's chunk; for example, x = 37 gives an
                                    // origin of 32 and x from 32 to 47.
                                    int x = originX + rand.nextInt(16);
                                    int z = originZ + rand.nextInt(16);
                                    // The sign goes at the reported surface height y, and the
                                    // three checks below apply to the block at y - 1.
                                    int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);

                                    BlockPos pos = new BlockPos(x, y - 1, z);
                                    BlockPos signPos = new BlockPos(x, y, z);
                                    BlockState blockBelow = level.m_8055_(pos);

                                    // A spot that fails any of the three checks uses up an attempt
                                    // without placing anything.
                                    if (!blockBelow.m_60795_() && blockBelow.m_60804_(level, pos) && blockBelow.m_60819_().m_76170_()) {
                                        String[] types = {"romaji", "katakana", "hiragana"};
                                        // Each of the three scripts is equally likely for each
                                        // sign.
                                        String type = types[rand.nextInt(types.length)];

                                        KanaLoader.KanaCharacter kana = KanaLoader.getRandomByType(type);
                                        // A missing entry aborts the whole command with result 0;
                                        // signs placed earlier in this run stay in the world and
                                        // are not reported.
                                        if (kana == null) {
                                            ctx.getSource().m_81352_(Component.m_237113_("Aucun caractère trouvé pour le type : " + type));
                                            return 0;
                                        }

                                        // The symbol and the block both come from the chosen type,
                                        // and the default branch covers "hiragana".
                                        String symbol = switch (type) {
                                            case "romaji" -> kana.romaji;
                                            case "katakana" -> kana.katakana;
                                            default -> kana.hiragana;
                                        };

                                        Block block = switch (type) {
                                            case "romaji" -> Blocks.f_50095_;
                                            case "katakana" -> Blocks.f_50150_;
                                            default -> Blocks.f_271516_;
                                        };

                                        // One of 16 random rotations, stored in
                                        // StandingSignBlock.f_56987_.
                                        int rotation = rand.nextInt(16);
                                        BlockState state = block.m_49966_().m_61124_(StandingSignBlock.f_56987_, rotation);
                                        level.m_7731_(signPos, state, 3);

                                        BlockEntity be = level.m_7702_(signPos);
                                        // A sign is counted only when a SignBlockEntity is found
                                        // at its position; otherwise the placed block stays but
                                        // the counter does not rise.
                                        if (be instanceof SignBlockEntity sign) {
                                            SignText frontText = sign.m_277142_();
                                            frontText = frontText.m_276913_(0, Component.m_237113_(symbol));
                                            sign.m_276956_(frontText, true);
                                            sign.m_6596_();
                                            // The block's default state is passed as old and new
                                            // here, not the rotated state that was placed.
                                            level.m_7260_(signPos, block.m_49966_(), block.m_49966_(), 3);
                                            // Records the chosen script under the key
                                            // signPos.m_7949_(), overwriting any earlier tag for
                                            // the same key.
                                            KanaLoader.KANA_TAGS.put(signPos.m_7949_(), type);
                                            created.incrementAndGet();
                                        }
                                    }
                                }

                                // Reports how many signs were actually made, which can be fewer
                                // than requested; the command result is 1 either way.
                                ctx.getSource().m_288197_(() -> Component.m_237113_(created.get() + " pancartes créées."), true);
                                return 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                                ctx.getSource().m_81352_(Component.m_237113_("Erreur interne : " + e.getMessage()));
                                return 0;
                            }
                        })));
    }
}
