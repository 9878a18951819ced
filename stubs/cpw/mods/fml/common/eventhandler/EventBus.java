// Stand-in for FML's event bus: register finds @SubscribeEvent methods (class hierarchy included); post delivers
// by parameter type in priority order, stops at cancellation, and says whether the event was cancelled.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Listener listener : listeners) {
            if (listener.target == target) {
                return;
            }
        }
        List<String> seen = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            // Declared methods of any access are taken here; FML's register looks only at public
            // methods.
            for (Method method : type.getDeclaredMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                // Methods with the wrong parameters are skipped here; FML's register throws
                // IllegalArgumentException for them.
                if (subscribe == null || method.getParameterCount() != 1
                        || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    continue;
                }
                String key = method.getName() + method.getParameterTypes()[0].getName();
                if (seen.contains(key)) {
                    continue; // overridden in a subclass: already taken
                }
                seen.add(key);
                method.setAccessible(true);
                listeners.add(new Listener(target, method, subscribe.priority()));
            }
        }
        listeners.sort(Comparator.comparing(listener -> listener.priority));
    }

    public void unregister(Object target) {
        listeners.removeIf(listener -> listener.target == target);
    }

    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Delivery stops at cancellation here; in FML, handlers marked receiveCanceled still
            // get the event.
            if (event.isCanceled()) {
                break;
            }
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (InvocationTargetException e) {
                    throw EventBus.<RuntimeException>sneakyThrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final EventPriority priority;

        Listener(Object target, Method method, EventPriority priority) {
            this.target = target;
            this.method = method;
            this.priority = priority;
        }
    }
}
