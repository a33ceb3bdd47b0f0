/*
 * Callback that casts each emitted item to a Retrofit Response and passes it, with the manager and
 * activity captured by of(), to DCLifecycleManager.handleResponse.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;

import retrofit2.Response;
import rx.functions.Action1;

final class ResponseAction implements Action1 {

    private final DCLifecycleManager manager;
    private final Activity activity;

    private ResponseAction(DCLifecycleManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public static Action1 of(DCLifecycleManager manager, Activity activity) {
        return new ResponseAction(manager, activity);
    }

    @Override
    public void call(Object o) {
        // The Response is raw, so its body type is not checked here.
        DCLifecycleManager.handleResponse(manager, activity, (Response) o);
    }
}
