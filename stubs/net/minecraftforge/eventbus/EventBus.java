// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method, Consumer<Event> consumer) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Method " + m + " must take exactly one Event");
                m.setAccessible(true);
                listeners.add(new Listener(isClass ? null : target, m, null));
            }
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(null, null, (Consumer<Event>) consumer));
    }
    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // Stops at the first cancel, whereas Forge keeps going and still calls listeners that
            // accept canceled events.
            if (event.isCanceled()) break;
            if (l.method != null) {
                if (l.method.getParameterTypes()[0].isInstance(event)) invoke(l, event);
            } else {
                try {
                    // Consumers get every event, and a mismatch shows up as a ClassCastException
                    // from the lambda's cast; Forge resolves the consumer's event type and calls
                    // it only for matching events.
                    deliver(l.consumer, event);
                } catch (ClassCastException e) {
                    StackTraceElement[] st = e.getStackTrace();
                    // the cast of a lambda's bridge shows as the lambda frame, or as this class's deliver when hidden frames are omitted
                    if (st.length == 0 || !(st[0].getClassName().contains("$$Lambda") || st[0].getClassName().equals(EventBus.class.getName()) && st[0].getMethodName().equals("deliver"))) throw e;
                }
            }
        }
        return event.isCanceled();
    }
    private static void deliver(Consumer<Event> consumer, Event event) {
        consumer.accept(event);
    }
    private static void invoke(Listener l, Event event) {
        try {
            l.method.invoke(l.target, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
