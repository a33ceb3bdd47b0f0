/*
 * Joins values known before a list arrives (a Retrofit response, a DCInstance and a completion
 * callback) with the list emitted later, and passes all four to
 * DCLifecycleManager.applyResponseList.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import retrofit2.Response;

import ru.zalvero.ng.model.server.DCInstance;
import rx.functions.Action1;

final class ResponseListAction implements Action1 {

    private final Response response;
    private final DCInstance instance;
    private final Runnable callback;

    private ResponseListAction(Response response, DCInstance instance, Runnable callback) {
        this.response = response;
        this.instance = instance;
        this.callback = callback;
    }

    public static Action1 of(Response response, DCInstance instance, Runnable callback) {
        return new ResponseListAction(response, instance, callback);
    }

    @Override
    public void call(Object o) {
        // The list is cast as a raw List, so its element type is not checked at this point.
        DCLifecycleManager.applyResponseList(response, instance, callback, (List) o);
    }
}
