package ru.zalvero.base.adapter;

import com.a.a.a.d;
import com.a.a.a.i;
import com.a.a.m;

/**
 * The step behind rejectToList. It passes the predicate to source.c, whereas FilterFunction uses
 * source.b.
 */
final class ExcludeFunction implements d<m<Object>, m<Object>> {
    private final i predicate;

    private ExcludeFunction(final i predicate) {
        this.predicate = predicate;
    }

    public static d excludeByPredicate(final i predicate) {
        return new ExcludeFunction(predicate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public m<Object> apply(final m<Object> source) {
        return source.c(predicate);
    }
}
