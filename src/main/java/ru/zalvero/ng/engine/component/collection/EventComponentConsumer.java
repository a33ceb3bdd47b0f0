package ru.zalvero.ng.engine.component.collection;

import com.a.a.a.c;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.model.KeyValue;

/**
 * Passes one event to each item it is given. Each item must be a BaseComponent, or the cast
 * throws.
 */
final class EventComponentConsumer implements c {

    private final KeyValue event;

    private EventComponentConsumer(KeyValue event) {
        this.event = event;
    }

    /**
     * A new consumer is made for each dispatched event.
     */
    public static c of(KeyValue keyValue) {
        return new EventComponentConsumer(keyValue);
    }

    @Override public void accept(Object t) {
        ((BaseComponent) t).onEvent(event);
    }

}
