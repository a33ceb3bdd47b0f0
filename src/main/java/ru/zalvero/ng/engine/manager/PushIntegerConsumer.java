package ru.zalvero.ng.engine.manager;

import android.content.Context;

/**
 * Binds processor, context and two strings. Each Integer received goes to
 * PushProcessor.access$2900, with first passed before second.
 */
final class PushIntegerConsumer implements rx.b.b {

    private final PushProcessor processor;

    private final Context context;
    private final String first;
    private final String second;

    private PushIntegerConsumer(PushProcessor processor, Context context, String first, String second) {
        this.processor = processor;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    public static rx.b.b create(PushProcessor processor, Context context, String first, String second) {
        return new PushIntegerConsumer(processor, context, first, second);
    }

    @Override
    public void call(Object o) {
        PushProcessor.access$2900(processor, context, first, second, (Integer) o);
    }
}
