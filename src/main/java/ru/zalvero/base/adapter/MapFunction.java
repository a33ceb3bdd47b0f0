package ru.zalvero.base.adapter;

import com.a.a.a.d;
import com.a.a.m;

/**
 * Adapts a mapping function into the step transformToList applies. Raw types let one class serve
 * any element and result type.
 */
final class MapFunction implements d<m<Object>, m<Object>> {
    private final d function;

    private MapFunction(final d function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked") // unchecked calls all over streaming interfaces
    public static d forFunction(final d function) {
        return new MapFunction(function);
    }

    @SuppressWarnings("unchecked")
    @Override
    public m<Object> apply(final m<Object> source) {
        return source.c(function);
    }
}
