/*
 * Shared, stateless consumer that calls onResume on each BaseComponent. TemplateScreenComponent
 * runs it after turning events back on and before flushing the deferred queue.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ResumeDispatchConsumer implements Consumer {
    private static final ResumeDispatchConsumer INSTANCE = new ResumeDispatchConsumer();

    private ResumeDispatchConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onResume();
    }
}
