/*
 * RxJava action that passes each emitted List, together with the bound processor, context and
 * name, to PushProcessor.showEntityListPush. The List is forwarded as received, and input that is
 * not a List throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;

import java.util.List;

/**
 * Binds processor, context and name. Each List received is forwarded with them to
 * PushProcessor.showEntityListPush.
 */
final class PushMessageListConsumer implements rx.functions.Action1 {

    private final PushProcessor processor;
    private final Context context;
    private final String name;

    private PushMessageListConsumer(PushProcessor processor, Context context, String name) {
        this.processor = processor;
        this.context = context;
        this.name = name;
    }

    public static rx.functions.Action1 create(PushProcessor processor, Context context, String name) {
        return new PushMessageListConsumer(processor, context, name);
    }

    @Override
    public void call(Object o) {
        PushProcessor.showEntityListPush(processor, context, name, (List) o);
    }
}
