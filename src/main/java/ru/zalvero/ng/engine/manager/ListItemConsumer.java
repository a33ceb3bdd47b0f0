package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Binds a processor and an index, so each ThreadListResponse received goes to
 * PushProcessor.showDiscussion with that index.
 */
final class ListItemConsumer implements rx.functions.Action1 {

    private final PushProcessor processor;
    private final int index;

    private ListItemConsumer(PushProcessor processor, int index) {
        this.processor = processor;
        this.index = index;
    }

    public static rx.functions.Action1 create(PushProcessor processor, int index) {
        return new ListItemConsumer(processor, index);
    }

    @Override
    public void call(Object o) {
        PushProcessor.showDiscussion(processor, index, (ThreadListResponse) o);
    }
}
