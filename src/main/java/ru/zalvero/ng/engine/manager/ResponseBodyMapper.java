/*
 * Shared, stateless RxJava map step that unwraps a Retrofit Response to its body. The body is null
 * for an unsuccessful response.
 */
package ru.zalvero.ng.engine.manager;

import retrofit2.Response;

final class ResponseBodyMapper implements rx.functions.Func1 {

    private static final ResponseBodyMapper instance = new ResponseBodyMapper();

    private ResponseBodyMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((Response) o).body();
    }
}
