/*
 * Rx Action1 that holds a lifecycle manager, a Retrofit response and an activity, and when invoked
 * hands them, with the emitted value, to DCLifecycleManager.applyResponse.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

import retrofit2.Response;
import rx.functions.Action1;

final class LifecycleResponseCallback implements Action1 {
    private final DCLifecycleManager manager;
    private final Response response;
    private final Activity activity;

    private LifecycleResponseCallback(DCLifecycleManager manager, Response response, Activity activity) {
        this.manager = manager;
        this.response = response;
        this.activity = activity;
    }

    public static Action1 create(DCLifecycleManager manager, Response response, Activity activity) {
        return new LifecycleResponseCallback(manager, response, activity);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be an Integer; any other type throws ClassCastException here.
        DCLifecycleManager.applyResponse(manager, response, activity, (Integer) o);
    }
}
