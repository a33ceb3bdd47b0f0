package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.c;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Stateless singleton forwarding onStart to each component.
 */
final class StartDispatchConsumer implements c {
    private static final StartDispatchConsumer INSTANCE = new StartDispatchConsumer();

    private StartDispatchConsumer() {
    }

    public static c getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onStart();
    }
}
