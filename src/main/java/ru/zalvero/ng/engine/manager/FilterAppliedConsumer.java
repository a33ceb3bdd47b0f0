package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Passes each accepted ThreadItem, with the bound processor, to PushProcessor.openDiscussion. Input
 * of any other type throws ClassCastException.
 */
final class FilterAppliedConsumer implements com.annimon.stream.function.Consumer {

    private final PushProcessor processor;

    private FilterAppliedConsumer(PushProcessor processor) {
        this.processor = processor;
    }

    public static com.annimon.stream.function.Consumer create(PushProcessor processor) {
        return new FilterAppliedConsumer(processor);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.openDiscussion(processor, (ThreadListResponse.ThreadItem) o);
    }
}
