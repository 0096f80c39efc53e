package com.valrira.dhjy.utils.eventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each posted event to the observers registered for the class of its data.
 */
public class EventBus {

    private static final EventBus BUS = new EventBus();
    private final Map<Object, Class<?>> observers = new ConcurrentHashMap<>();

    public static EventBus getBus() {
        return BUS;
    }

    /**
     * observer must be an EventObserver of dataType.
     */
    public void register(Object observer, Class<?> dataType) {
        observers.put(observer, dataType);
    }

    public void unRegister(Object observer) {
        observers.remove(observer);
    }

    @SuppressWarnings("unchecked")
    public <T> void post(Event<T> event) {
        for (Map.Entry<Object, Class<?>> entry : observers.entrySet()) {
            if (entry.getValue().isInstance(event.getData())) {
                ((EventObserver<T>) entry.getKey()).update(event);
            }
        }
    }
}
