package ru.zalvero.ng.engine.manager;

import java.util.List;

/**
 * Forwards each List it receives, together with the bound processor, to PushProcessor.openNews.
 */
final class PushListConsumer implements rx.functions.Action1 {

    private final PushProcessor processor;

    private PushListConsumer(PushProcessor processor) {
        this.processor = processor;
    }

    public static rx.functions.Action1 create(PushProcessor processor) {
        return new PushListConsumer(processor);
    }

    @Override
    public void call(Object o) {
        PushProcessor.openNews(processor, (List) o);
    }
}
