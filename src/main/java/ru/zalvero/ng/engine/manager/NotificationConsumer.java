/*
 * Stream consumer that hands each IntPair, together with a fixed processor, builder and context,
 * to PushProcessor.showNotificationPayload. Input that is not an IntPair throws
 * ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;

import com.annimon.stream.IntPair;

/**
 * One builder is shared across every accepted value. Each IntPair is passed with that builder and
 * context to PushProcessor.showNotificationPayload.
 */
final class NotificationConsumer implements com.annimon.stream.function.Consumer {

    private final PushProcessor processor;
    /**
     * The same builder object is passed on every call, so any change one call makes to it is
     * visible to later calls.
     */
    private final android.support.v4.app.NotificationCompat.Builder builder;
    private final Context context;

    private NotificationConsumer(PushProcessor processor, android.support.v4.app.NotificationCompat.Builder builder, Context context) {
        this.processor = processor;
        this.builder = builder;
        this.context = context;
    }

    public static com.annimon.stream.function.Consumer create(PushProcessor processor, android.support.v4.app.NotificationCompat.Builder builder, Context context) {
        return new NotificationConsumer(processor, builder, context);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.showNotificationPayload(processor, builder, context, (IntPair) o);
    }
}
