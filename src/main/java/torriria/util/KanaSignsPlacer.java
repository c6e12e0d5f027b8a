/*
 * Tries to place up to signCount standing signs, each showing one random kana form, at random
 * columns in the 16×16 area that starts at chunkOrigin. The chunk is skipped entirely if a sign
 * block entity is already among its entities, so loading the chunk again adds no more signs. Each
 * attempt reads a surface height and checks the block below. It then picks a form, an entry that
 * has that form, a sign block for that form and a rotation. It writes the text to both sides and
 * records the position and form in KanaLoader.KANA_TAGS.
 */
package torriria.util;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

import torriria.data.KanaLoader;

public class KanaSignsPlacer {
    public static void placeRandomSignsInChunk(ServerLevel level, BlockPos chunkOrigin, int signCount) {
        // Shifting right by 4 divides by 16 and rounds down, so negative coordinates map
        // correctly; for example, x = -20 gives chunk -2.
        int chunkX = chunkOrigin.m_123341_() >> 4;
        int chunkZ = chunkOrigin.m_123343_() >> 4;

        // Vérifie si un panneau existe déjà
        for (BlockEntity be : level.m_6325_(chunkX, chunkZ).m_62954_().values()) {
            if (be instanceof SignBlockEntity) {
                return;
            }
        }

        Random random = new Random();
        int placed = 0; // ✅ compteur réussi

        // For example, signCount 2 allows 20 attempts. A failed ground check or a missing kana
        // each uses an attempt, so fewer signs than requested may be placed.
        int maxTries = signCount * 10; // éviter les boucles infinies
        int tries = 0;

        while (placed < signCount && tries < maxTries) {
            tries++;

            int x = chunkOrigin.m_123341_() + random.nextInt(16);
            int z = chunkOrigin.m_123343_() + random.nextInt(16);
            // The WORLD_SURFACE height is used as the sign's y, and the block one below it is
            // treated as the ground.
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);

            BlockPos groundPos = new BlockPos(x, y - 1, z);
            BlockPos signPos = new BlockPos(x, y, z);

            BlockState groundState = level.m_8055_(groundPos);

            // Vérifie que c’est solide et pas air/eau
            if (!groundState.m_60795_()
                    && groundState.m_60804_(level, groundPos)
                    && groundState.m_60819_().m_76170_()) {

                String[] types = {"romaji", "katakana", "hiragana"};
                String form = types[random.nextInt(types.length)];

                KanaLoader.KanaCharacter kana = KanaLoader.getRandomByType(form);
                // This attempt has already been counted, so skipping it still moves the loop
                // toward maxTries.
                if (kana == null) continue;

                String character = switch (form) {
                    case "romaji" -> kana.romaji;
                    case "katakana" -> kana.katakana;
                    default -> kana.hiragana;
                };

                // Each form gets its own sign block; the default branch only ever handles
                // "hiragana", because form comes from the three names above.
                Block signBlock = switch (form) {
                    case "romaji" -> Blocks.f_50095_;
                    case "katakana" -> Blocks.f_50150_;
                    default -> Blocks.f_271516_;
                };

                // Appliquer rotation aléatoire sur 360°
                int rotation = random.nextInt(16); // 16 rotations possibles
                BlockState signState = signBlock.m_49966_().m_61124_(StandingSignBlock.f_56987_, rotation);

                // Place le panneau
                level.m_7731_(signPos, signState, 3);

                BlockEntity be = level.m_7702_(signPos);
                // The text is written and placed is increased only when a sign block entity exists
                // at the position; otherwise the attempt is spent and the placed block stays with
                // no text.
                if (be instanceof SignBlockEntity sign) {
                    Component msg = Component.m_237113_(character);

                    sign.m_276956_(sign.m_277142_().m_276913_(0, msg), true);
                    sign.m_276956_(sign.m_277159_().m_276913_(0, msg), false);

                    KanaLoader.KANA_TAGS.put(signPos.m_7949_(), form);

                    sign.m_6596_();
                    level.m_7260_(signPos, signState, signState, 3);
                    placed++; // ✅ succès
                }
            }
        }
    }
}
