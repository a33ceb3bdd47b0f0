/*
 * RxJava Action1 that receives Integer emissions and passes each, with the captured manager and
 * activity, to DCLifecycleManager.handleStatus; any other element type fails with
 * ClassCastException at the cast.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

import rx.functions.Action1;

final class ManagerIntAction implements Action1 {

    private final DCLifecycleManager manager;
    private final Activity activity;

    private ManagerIntAction(DCLifecycleManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Action1 of(DCLifecycleManager manager, Activity activity) {
        return new ManagerIntAction(manager, activity);
    }

    @Override
    public void call(Object o) {
        DCLifecycleManager.handleStatus(manager, activity, (Integer) o);
    }
}
