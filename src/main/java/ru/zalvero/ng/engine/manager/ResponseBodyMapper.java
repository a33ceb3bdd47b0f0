package ru.zalvero.ng.engine.manager;

import retrofit2.Response;

/**
 * Shared stateless instance that maps a retrofit Response to its body, which can be null.
 */
final class ResponseBodyMapper implements rx.b.e {

    private static final ResponseBodyMapper instance = new ResponseBodyMapper();

    private ResponseBodyMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object bb(Object o) {
        return ((Response) o).body();
    }
}
