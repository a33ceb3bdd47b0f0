/*
 * Shared, stateless consumer that calls onDestroy on each BaseComponent.
 * TemplateScreenComponent.onDestroy runs it over every composite in the order they were created.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;

final class DestroyDispatchConsumer implements Consumer {
    private static final DestroyDispatchConsumer INSTANCE = new DestroyDispatchConsumer();

    private DestroyDispatchConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onDestroy();
    }
}
