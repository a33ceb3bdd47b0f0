/*
 * Packs a manager, an activity and an ErrorType into a Runnable so the error can be dispatched
 * later through DCLifecycleManager.dispatchError.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

final class ErrorTypeRunnable implements Runnable {

    private final DCLifecycleManager manager;
    private final Activity activity;
    private final DCLifecycleManager.ErrorType errorType;

    private ErrorTypeRunnable(DCLifecycleManager manager, Activity activity, DCLifecycleManager.ErrorType errorType) {
        this.manager = manager;
        this.activity = activity;
        this.errorType = errorType;
    }

    public static Runnable of(DCLifecycleManager manager, Activity activity, DCLifecycleManager.ErrorType errorType) {
        return new ErrorTypeRunnable(manager, activity, errorType);
    }

    @Override
    public void run() {
        // All three values are fixed when of() is called, so a queued instance reports the error
        // type chosen at that moment.
        DCLifecycleManager.dispatchError(manager, activity, errorType);
    }
}
