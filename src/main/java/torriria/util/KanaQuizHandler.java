/*
 * Holds a single server-wide quiz target. It counts end-phase server ticks, and once per interval
 * it picks a random kana entry and one of that entry's three forms. It stores that form as
 * currentTarget and sends it in a message to each player in the list the server returns.
 * KanaEvents reads the target and clears it after an answer. A new round overwrites a target
 * nobody answered.
 */
package torriria.util;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import torriria.data.KanaLoader;

@Mod.EventBusSubscriber(modid = "torriria", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KanaQuizHandler {
    private static int tickCounter = 0;

    private static final int TICKS_PER_MINUTE = 20 * 60; // minecraft  20 tick = 1 sec
    private static final int INTERVAL_MINUTES = 1;

    private static String currentTarget = null; // ⬅️ Stockage du symbole attendu

    public static String getCurrentTarget() {
        return currentTarget;
    }


    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The server tick event fires in both a START and an END phase, so counting only END
        // advances the counter once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;

        // With the current values the threshold is 1 × 1200 = 1200 ticks, which is 60 seconds at
        // 20 ticks per second.
        if (tickCounter >= INTERVAL_MINUTES * TICKS_PER_MINUTE) {
            // The counter resets before the null check below, so when no kana are loaded the
            // handler still waits a full interval before trying again, and the target stays as it
            // was.
            tickCounter = 0;

            Random random = new Random();

            KanaLoader.KanaCharacter kana = KanaLoader.getRandomKana(random);
            if (kana == null) return;

            // Choix aléatoire entre hiragana / katakana / romaji
            String[] options = {kana.hiragana, kana.katakana, kana.romaji};
            String chosen = options[random.nextInt(options.length)];

            // Mémoriser pour les panneaux à casser
            currentTarget = chosen;

            Component msg = Component.m_237113_("🈶 Break a sign with: " + chosen);
            for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
                player.m_213846_(msg);
            }
        }
    }

    // Après détection, on reset le target
    public static void clearCurrentTarget() {
        currentTarget = null;
    }
}
