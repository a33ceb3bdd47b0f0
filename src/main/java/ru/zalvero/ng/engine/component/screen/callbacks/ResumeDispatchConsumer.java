package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.c;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Stateless singleton forwarding onResume to each component.
 */
final class ResumeDispatchConsumer implements c {
    private static final ResumeDispatchConsumer INSTANCE = new ResumeDispatchConsumer();

    private ResumeDispatchConsumer() {
    }

    public static c getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        ((BaseComponent) value).onResume();
    }
}
