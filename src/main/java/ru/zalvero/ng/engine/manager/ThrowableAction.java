/*
 * Error callback for an RxJava subscription that casts the emitted item to Throwable and forwards
 * it, with the captured manager and activity, to DCLifecycleManager.handleFailure.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {

    private final DCLifecycleManager manager;
    private final Activity activity;

    private ThrowableAction(DCLifecycleManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Action1 of(DCLifecycleManager manager, Activity activity) {
        return new ThrowableAction(manager, activity);
    }

    @Override
    public void call(Object o) {
        DCLifecycleManager.handleFailure(manager, activity, (Throwable) o);
    }
}
