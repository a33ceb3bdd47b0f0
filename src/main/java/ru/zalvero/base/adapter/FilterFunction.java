package ru.zalvero.base.adapter;

import com.a.a.a.d;
import com.a.a.a.i;
import com.a.a.m;

/**
 * The step behind filterToList. It keeps the predicate raw, so one class serves any element type.
 */
final class FilterFunction implements d<m<Object>, m<Object>> {
    private final i predicate;

    private FilterFunction(final i predicate) {
        this.predicate = predicate;
    }

    public static d forPredicate(final i predicate) {
        return new FilterFunction(predicate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public m<Object> apply(final m<Object> source) {
        return source.b(predicate);
    }
}
