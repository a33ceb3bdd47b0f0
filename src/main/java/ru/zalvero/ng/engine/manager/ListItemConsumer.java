package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Binds a processor and an index, so each ThreadListResponse received goes to
 * PushProcessor.access$2300 with that index.
 */
final class ListItemConsumer implements rx.b.b {

    private final PushProcessor processor;
    private final int index;

    private ListItemConsumer(PushProcessor processor, int index) {
        this.processor = processor;
        this.index = index;
    }

    public static rx.b.b create(PushProcessor processor, int index) {
        return new ListItemConsumer(processor, index);
    }

    @Override
    public void call(Object o) {
        PushProcessor.access$2300(processor, index, (ThreadListResponse) o);
    }
}
