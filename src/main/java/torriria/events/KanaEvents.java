/*
 * When a server player breaks a sign while a quiz target is set, reads the trimmed first line of
 * the sign's text and resolves it to a kana entry through KanaLoader.getByAny. If any of that
 * entry's three forms equals the target, the answer is correct; otherwise it is wrong. Either way
 * the player gets a message and the target is cleared, so the first recognized sign break closes
 * the round. Breaks with no target set, or with text that matches no entry, leave the round open.
 */
package torriria.events;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import torriria.data.KanaLoader;
import torriria.util.KanaQuizHandler;

@Mod.EventBusSubscriber(modid = "torriria")
public class KanaEvents {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        BlockEntity be = player.m_9236_().m_7702_(event.getPos());
        if (!(be instanceof SignBlockEntity sign)) return;

        // On récupère le texte du panneau cassé
        String line = sign.m_277142_().m_277138_(0, false).getString().trim();
        String expected = KanaQuizHandler.getCurrentTarget();
        if (expected == null) return;

        // Vérification avec fonction getByAny()
        KanaLoader.KanaCharacter kana = KanaLoader.getByAny(line);
        // Returning here, before clearTarget runs, keeps an unrecognized sign from using up the
        // current round.
        if (kana == null) return;

        // Comparaison
        if (kana.hiragana.equals(expected) || kana.katakana.equals(expected) || kana.romaji.equalsIgnoreCase(expected)) {
            player.m_213846_(Component.m_237113_("✅ Correct! You found " + expected + "!"));
            // Récompense en expérience
            player.m_6756_(5);
        } else {
            player.m_213846_(Component.m_237113_("❌ Wrong " + expected + "! You picked: " + line + ". Wait for the next one.)"));
        }

        KanaQuizHandler.clearCurrentTarget();
    }
}
