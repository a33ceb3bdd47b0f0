/*
 * Adapts a Context into an RxJava Action0, a no-argument callback, whose call() hands that context
 * to DCLifecycleManager.handleCompleted.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;

final class ContextAction implements rx.functions.Action0 {

    private final Context context;

    private ContextAction(Context context) {
        this.context = context;
    }

    public static rx.functions.Action0 of(Context context) {
        return new ContextAction(context);
    }

    @Override
    public void call() {
        DCLifecycleManager.handleCompleted(context);
    }
}
