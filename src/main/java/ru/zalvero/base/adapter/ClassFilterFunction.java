package ru.zalvero.base.adapter;

import com.a.a.a.d;
import com.a.a.m;

/**
 * The step behind filterByType. The result list is typed by the caller's Class without any further
 * check.
 */
final class ClassFilterFunction implements d<m<Object>, m<Object>> {
    private final Class type;

    private ClassFilterFunction(final Class type) {
        this.type = type;
    }

    public static d forType(final Class type) {
        return new ClassFilterFunction(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public m<Object> apply(final m<Object> source) {
        return source.a(type);
    }
}
