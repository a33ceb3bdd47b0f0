package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.c;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Stateless singleton forwarding onPause to each component.
 */
final class PauseDispatchConsumer implements c {
    private static final PauseDispatchConsumer INSTANCE = new PauseDispatchConsumer();

    private PauseDispatchConsumer() {
    }

    public static c getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onPause();
    }
}
