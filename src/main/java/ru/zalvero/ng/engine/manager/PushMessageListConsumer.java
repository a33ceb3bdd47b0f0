package ru.zalvero.ng.engine.manager;

import android.content.Context;

import java.util.List;

/**
 * Binds processor, context and name. Each List received is forwarded with them to
 * PushProcessor.access$2800.
 */
final class PushMessageListConsumer implements rx.b.b {

    private final PushProcessor processor;
    private final Context context;
    private final String name;

    private PushMessageListConsumer(PushProcessor processor, Context context, String name) {
        this.processor = processor;
        this.context = context;
        this.name = name;
    }

    public static rx.b.b create(PushProcessor processor, Context context, String name) {
        return new PushMessageListConsumer(processor, context, name);
    }

    @Override
    public void call(Object o) {
        PushProcessor.access$2800(processor, context, name, (List) o);
    }
}
