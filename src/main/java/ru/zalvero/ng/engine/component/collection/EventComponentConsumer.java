/*
 * Adapts one KeyValue event into a stream Consumer: each item passed to accept is cast to
 * BaseComponent and gets the captured event through onEvent, so an item of any other type throws
 * ClassCastException.
 */
package ru.zalvero.ng.engine.component.collection;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.model.KeyValue;

final class EventComponentConsumer implements Consumer {

    private final KeyValue event;

    private EventComponentConsumer(KeyValue event) {
        this.event = event;
    }

    public static Consumer of(KeyValue keyValue) {
        return new EventComponentConsumer(keyValue);
    }

    @Override public void accept(Object t) {
        ((BaseComponent) t).onEvent(event);
    }

}
