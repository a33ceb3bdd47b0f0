/*
 * Turns PushProcessor.matchesId into a stream predicate fixed to one index, so a stream of
 * ThreadItems keeps only the entries it accepts. Input that is not a ThreadItem throws
 * ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.ThreadListResponse;

/**
 * Predicate bound to one index. PushProcessor.matchesId decides for each ThreadItem.
 */
final class ListItemFilter implements com.annimon.stream.function.Predicate {

    private final int index;

    private ListItemFilter(int index) {
        this.index = index;
    }

    public static com.annimon.stream.function.Predicate create(int index) {
        return new ListItemFilter(index);
    }

    @Override
    public boolean test(Object o) {
        return PushProcessor.matchesId(index, (ThreadListResponse.ThreadItem) o);
    }
}
