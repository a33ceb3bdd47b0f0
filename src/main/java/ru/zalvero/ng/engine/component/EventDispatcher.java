/*
 * Consumer bound to one component that delivers each event straight to that component's onEvent,
 * not to dispatchEvent, so the event does not climb to a parent.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.model.KeyValue;

final class EventDispatcher implements Consumer<KeyValue> {

    private final BaseComponent target;

    private EventDispatcher(BaseComponent target) {
        this.target = target;
    }

    public static Consumer<KeyValue> create(BaseComponent target) {
        return new EventDispatcher(target);
    }

    @Override
    public void accept(KeyValue keyValue) {
        target.onEvent(keyValue);
    }
}
