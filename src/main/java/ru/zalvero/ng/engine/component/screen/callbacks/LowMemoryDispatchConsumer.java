package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.c;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Stateless singleton forwarding onLowMemory to each component.
 */
final class LowMemoryDispatchConsumer implements c {
    private static final LowMemoryDispatchConsumer INSTANCE = new LowMemoryDispatchConsumer();

    private LowMemoryDispatchConsumer() {
    }

    public static c getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onLowMemory();
    }
}
