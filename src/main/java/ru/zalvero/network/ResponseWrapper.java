/*
 * Singleton Rx map function that turns a parsed DCInstance into a successful Retrofit Response, so
 * asset-loaded data has the same type as data fetched from the server.
 */
package ru.zalvero.network;

import retrofit2.Response;

import ru.zalvero.ng.model.server.DCInstance;

import rx.functions.Func1;

final class ResponseWrapper implements Func1<Object, Object> {

    private static final ResponseWrapper instance = new ResponseWrapper();

    public static Func1 getInstance() {
        return instance;
    }

    private ResponseWrapper() {
    }

    @Override
    public Object call(Object instance) {
        // The cast throws ClassCastException for any other input; loadDrupalInstance only feeds it
        // DCInstance values.
        return Response.success((DCInstance) instance);
    }
}
