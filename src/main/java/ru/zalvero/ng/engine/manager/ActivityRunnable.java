/*
 * Defers manager.syncWithServer for one activity: of() fixes both references at creation, and each
 * run() repeats that call with them on the thread that executes the Runnable.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

final class ActivityRunnable implements Runnable {

    private final DCLifecycleManager manager;
    private final Activity activity;

    private ActivityRunnable(DCLifecycleManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Runnable of(DCLifecycleManager manager, Activity activity) {
        return new ActivityRunnable(manager, activity);
    }

    @Override
    public void run() {
        manager.syncWithServer(activity);
    }
}
