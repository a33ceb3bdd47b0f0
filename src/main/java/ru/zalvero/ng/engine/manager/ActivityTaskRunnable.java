/*
 * Binds a manager and an activity into a Runnable whose run() passes both to the static
 * DCLifecycleManager.runActivityTask; the references are final, so every execution uses the pair
 * given to of().
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

final class ActivityTaskRunnable implements Runnable {

    private final DCLifecycleManager manager;
    private final Activity activity;

    private ActivityTaskRunnable(DCLifecycleManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Runnable of(DCLifecycleManager manager, Activity activity) {
        return new ActivityTaskRunnable(manager, activity);
    }

    @Override
    public void run() {
        DCLifecycleManager.runActivityTask(manager, activity);
    }
}
