package com.valrira.dhjy.utils.eventBus;

/**
 * One message on the EventBus.
 */
public class Event<T> {

    private final T data;

    public Event(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
