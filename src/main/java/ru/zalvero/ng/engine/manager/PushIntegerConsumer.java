/*
 * RxJava action that forwards each emitted Integer to PushProcessor.onPushScheduled along with the
 * fixed processor, context and two strings. Input that is not an Integer throws
 * ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;

/**
 * Binds processor, context and two strings. Each Integer received goes to
 * PushProcessor.onPushScheduled, with first passed before second.
 */
final class PushIntegerConsumer implements rx.functions.Action1 {

    private final PushProcessor processor;

    private final Context context;
    /**
     * The order of the two strings matters, because first and second are passed positionally in
     * that order.
     */
    private final String first;
    private final String second;

    private PushIntegerConsumer(PushProcessor processor, Context context, String first, String second) {
        this.processor = processor;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    public static rx.functions.Action1 create(PushProcessor processor, Context context, String first, String second) {
        return new PushIntegerConsumer(processor, context, first, second);
    }

    @Override
    public void call(Object o) {
        PushProcessor.onPushScheduled(processor, context, first, second, (Integer) o);
    }
}
