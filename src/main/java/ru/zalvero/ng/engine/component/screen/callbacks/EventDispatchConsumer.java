/*
 * Consumer that holds one KeyValue event and delivers it through onEvent to each BaseComponent it
 * receives. TemplateScreenComponent.onEvent builds a fresh instance for each event once the view
 * exists.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.model.KeyValue;

final class EventDispatchConsumer implements Consumer {
    private final KeyValue event;

    private EventDispatchConsumer(KeyValue event) {
        this.event = event;
    }

    public static Consumer of(KeyValue event) {
        return new EventDispatchConsumer(event);
    }

    @Override
    public void accept(Object t) {
        ((BaseComponent) t).onEvent(event);
    }
}
