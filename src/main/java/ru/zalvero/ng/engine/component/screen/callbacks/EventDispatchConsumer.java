package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.c;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.model.KeyValue;

/**
 * Forwards one event to each component it is applied to.
 */
final class EventDispatchConsumer implements c {
    private final KeyValue event;

    private EventDispatchConsumer(KeyValue event) {
        this.event = event;
    }

    public static c of(KeyValue event) {
        return new EventDispatchConsumer(event);
    }

    @Override
    public void accept(Object t) {
        ((BaseComponent) t).onEvent(event);
    }
}
