package ru.zalvero.ng.engine.manager;

import java.util.List;

/**
 * Forwards each List it receives, together with the bound processor, to PushProcessor.access$2600.
 */
final class PushListConsumer implements rx.b.b {

    private final PushProcessor processor;

    private PushListConsumer(PushProcessor processor) {
        this.processor = processor;
    }

    public static rx.b.b create(PushProcessor processor) {
        return new PushListConsumer(processor);
    }

    @Override
    public void call(Object o) {
        PushProcessor.access$2600(processor, (List) o);
    }
}
