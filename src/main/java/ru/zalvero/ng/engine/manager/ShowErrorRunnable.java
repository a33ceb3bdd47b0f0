/*
 * Defers manager.showError for a given activity and ErrorType: of() fixes all three values, and
 * run() makes the instance call with them, so it can be posted to run later.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

final class ShowErrorRunnable implements Runnable {

    private final DCLifecycleManager manager;
    private final Activity activity;
    private final DCLifecycleManager.ErrorType errorType;

    private ShowErrorRunnable(DCLifecycleManager manager, Activity activity, DCLifecycleManager.ErrorType errorType) {
        this.manager = manager;
        this.activity = activity;
        this.errorType = errorType;
    }

    public static Runnable of(DCLifecycleManager manager, Activity activity, DCLifecycleManager.ErrorType errorType) {
        return new ShowErrorRunnable(manager, activity, errorType);
    }

    @Override
    public void run() {
        manager.showError(activity, errorType);
    }
}
