package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Passes each accepted ThreadItem, with the bound processor, to PushProcessor.access$2500. Input
 * of any other type throws ClassCastException.
 */
final class FilterAppliedConsumer implements com.a.a.a.c {

    private final PushProcessor processor;

    private FilterAppliedConsumer(PushProcessor processor) {
        this.processor = processor;
    }

    public static com.a.a.a.c create(PushProcessor processor) {
        return new FilterAppliedConsumer(processor);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.access$2500(processor, (ThreadListResponse.ThreadItem) o);
    }
}
