/*
 * Shared, stateless consumer that calls onPause on each BaseComponent. TemplateScreenComponent
 * runs it only after it has switched event delivery over to deferral.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;

final class PauseDispatchConsumer implements Consumer {
    private static final PauseDispatchConsumer INSTANCE = new PauseDispatchConsumer();

    private PauseDispatchConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onPause();
    }
}
