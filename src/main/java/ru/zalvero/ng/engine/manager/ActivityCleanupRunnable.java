/*
 * Captures a lifecycle manager and an activity so the pair can be queued as a Runnable and later
 * handed to DCLifecycleManager.cleanupActivity on whatever thread runs it.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

final class ActivityCleanupRunnable implements Runnable {

    private final DCLifecycleManager manager;
    private final Activity activity;

    private ActivityCleanupRunnable(DCLifecycleManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Runnable of(DCLifecycleManager manager, Activity activity) {
        return new ActivityCleanupRunnable(manager, activity);
    }

    @Override
    public void run() {
        DCLifecycleManager.cleanupActivity(manager, activity);
    }
}
