package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Predicate bound to one index. PushProcessor.access$2400 decides for each ThreadItem.
 */
final class ListItemFilter implements com.a.a.a.i {

    private final int index;

    private ListItemFilter(int index) {
        this.index = index;
    }

    public static com.a.a.a.i create(int index) {
        return new ListItemFilter(index);
    }

    @Override
    public boolean test(Object o) {
        return PushProcessor.access$2400(index, (ThreadListResponse.ThreadItem) o);
    }
}
