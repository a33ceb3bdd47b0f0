package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Shared stateless instance that casts its input to ThreadListResponse and lets it pass when
 * PushProcessor.hasError finds no error.
 */
final class FilterListMapper implements rx.functions.Func1 {

    private static final FilterListMapper instance = new FilterListMapper();

    private FilterListMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return !PushProcessor.hasError((ThreadListResponse) o);
    }
}
