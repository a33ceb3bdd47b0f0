package ru.zalvero.ng.engine.component;

import com.a.a.a.d;
import com.a.a.m;

import java.util.List;

/**
 * Stateless, so one shared instance is reused; the list reaches m.a without any check.
 */
final class ListToIterableFunction implements d<List<Object>, m<Object>> {
    private static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {
    }

    public static d<List<Object>, m<Object>> getInstance() {
        return INSTANCE;
    }

    @Override
    public m<Object> apply(List<Object> list) {
        return m.a(list);
    }
}
