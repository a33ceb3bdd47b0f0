package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.c;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Stateless singleton forwarding onDestroy to each component.
 */
final class DestroyDispatchConsumer implements c {
    private static final DestroyDispatchConsumer INSTANCE = new DestroyDispatchConsumer();

    private DestroyDispatchConsumer() {
    }

    public static c getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onDestroy();
    }
}
