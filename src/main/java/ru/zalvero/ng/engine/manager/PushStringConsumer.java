package ru.zalvero.ng.engine.manager;

import android.content.Context;

/**
 * Binds processor, name and context. Each accepted String is forwarded with them to
 * PushProcessor.access$2700 in that argument order.
 */
final class PushStringConsumer implements com.a.a.a.c {

    private final PushProcessor processor;
    private final String name;
    private final Context context;

    private PushStringConsumer(PushProcessor processor, String name, Context context) {
        this.processor = processor;
        this.name = name;
        this.context = context;
    }

    public static com.a.a.a.c create(PushProcessor processor, String name, Context context) {
        return new PushStringConsumer(processor, name, context);
    }

    @Override
    public void accept(Object o) {
        PushProcessor.access$2700(processor, name, context, (String) o);
    }
}
