/*
 * Shared, stateless consumer that calls onLowMemory on each BaseComponent. TemplateScreenComponent
 * uses it to pass the low-memory callback on to every composite it holds.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;

final class LowMemoryDispatchConsumer implements Consumer {
    private static final LowMemoryDispatchConsumer INSTANCE = new LowMemoryDispatchConsumer();

    private LowMemoryDispatchConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onLowMemory();
    }
}
