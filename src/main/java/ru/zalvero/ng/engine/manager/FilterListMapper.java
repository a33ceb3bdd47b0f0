package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Shared stateless instance that casts its input to ThreadListResponse and passes it to
 * PushProcessor.access$2200.
 */
final class FilterListMapper implements rx.b.e {

    private static final FilterListMapper instance = new FilterListMapper();

    private FilterListMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object bb(Object o) {
        return PushProcessor.access$2200((ThreadListResponse) o);
    }
}
