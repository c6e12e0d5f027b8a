// Stand-in for Forge's event bus: static @SubscribeEvent methods called for the events they take.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    public final Set<Method> listeners = new LinkedHashSet<>();

    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) listeners.add(method);
        }
    }

    /**
     * Ignores priority and cancellation and returns nothing; Forge's post returns whether the
     * event was cancelled.
     */
    public void post(Object event) {
        for (Method method : listeners) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
