package com.valrira.dhjy.utils.eventBus;

/**
 * Receives the events of the type it was registered for.
 */
public interface EventObserver<T> {

    void update(Event<T> event);
}
