package ru.zalvero.ng.engine.manager;

import android.content.Context;

import com.a.a.d_2;

/**
 * One builder is shared across every accepted value. Each d_2 is passed with that builder and
 * context to PushProcessor.access$3100.
 */
final class NotificationConsumer implements com.a.a.a.c {

    private final PushProcessor processor;
    private final android.support.v4.app.af.d builder;
    private final Context context;

    private NotificationConsumer(PushProcessor processor, android.support.v4.app.af.d builder, Context context) {
        this.processor = processor;
        this.builder = builder;
        this.context = context;
    }

    public static com.a.a.a.c create(PushProcessor processor, android.support.v4.app.af.d builder, Context context) {
        return new NotificationConsumer(processor, builder, context);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.access$3100(processor, builder, context, (d_2) o);
    }
}
