package ru.zalvero.ng.engine.manager;

import android.content.Context;

/**
 * Fixes one PushMessageNg and context per instance, so every accepted String is paired with that
 * same message in PushProcessor.showMessagePush.
 */
final class PushMessageConsumer implements com.annimon.stream.function.Consumer {

    private final PushProcessor processor;
    private final PushProcessor.PushMessageNg message;
    private final Context context;

    private PushMessageConsumer(PushProcessor processor, PushProcessor.PushMessageNg message, Context context) {
        this.processor = processor;
        this.message = message;
        this.context = context;
    }

    public static com.annimon.stream.function.Consumer create(PushProcessor processor, PushProcessor.PushMessageNg message, Context context) {
        return new PushMessageConsumer(processor, message, context);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.showMessagePush(processor, message, context, (String) o);
    }
}
