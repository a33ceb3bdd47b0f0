/*
 * Shared, stateless consumer that calls onStart on each BaseComponent.
 * TemplateScreenComponent.onStart runs it over every composite in creation order.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;

final class StartDispatchConsumer implements Consumer {
    private static final StartDispatchConsumer INSTANCE = new StartDispatchConsumer();

    private StartDispatchConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onStart();
    }
}
