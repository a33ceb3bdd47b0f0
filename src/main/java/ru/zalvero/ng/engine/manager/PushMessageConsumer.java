package ru.zalvero.ng.engine.manager;

import android.content.Context;

/**
 * Fixes one PushMessageNg and context per instance, so every accepted String is paired with that
 * same message in PushProcessor.access$3000.
 */
final class PushMessageConsumer implements com.a.a.a.c {

    private final PushProcessor processor;
    private final PushProcessor.PushMessageNg message;
    private final Context context;

    private PushMessageConsumer(PushProcessor processor, PushProcessor.PushMessageNg message, Context context) {
        this.processor = processor;
        this.message = message;
        this.context = context;
    }

    public static com.a.a.a.c create(PushProcessor processor, PushProcessor.PushMessageNg message, Context context) {
        return new PushMessageConsumer(processor, message, context);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.access$3000(processor, message, context, (String) o);
    }
}
