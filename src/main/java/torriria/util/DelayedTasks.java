/*
 * Keeps Runnables in a static list and runs each once, in queue order, when a server tick reaches
 * its END phase, then drops them.
 */
package torriria.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "torriria", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DelayedTasks {
    private static final List<Runnable> TASKS = new ArrayList<>();

    public static void runNextTick(Runnable task) {
        TASKS.add(task);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // Copying and clearing before running means a task queued by another task runs on the next
        // tick, not in this loop.
        List<Runnable> tasks = new ArrayList<>(TASKS);
        TASKS.clear();
        tasks.forEach(Runnable::run);
    }
}
