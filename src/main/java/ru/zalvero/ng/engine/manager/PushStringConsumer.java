package ru.zalvero.ng.engine.manager;

import android.content.Context;

/**
 * Binds processor, name and context. Each accepted String is forwarded with them to
 * PushProcessor.showComponentPush in that argument order.
 */
final class PushStringConsumer implements com.annimon.stream.function.Consumer {

    private final PushProcessor processor;
    private final String name;
    private final Context context;

    private PushStringConsumer(PushProcessor processor, String name, Context context) {
        this.processor = processor;
        this.name = name;
        this.context = context;
    }

    public static com.annimon.stream.function.Consumer create(PushProcessor processor, String name, Context context) {
        return new PushStringConsumer(processor, name, context);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.showComponentPush(processor, name, context, (String) o);
    }
}
