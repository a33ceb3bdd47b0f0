package ru.zalvero.ng.engine.manager;

import java.util.List;

import com.a.a.a.d;
import com.a.a.m;

/**
 * Stateless, so one shared instance serves every caller. The input must be a List.
 */
final class ListStreamFunctionTwo implements d {

    private static final ListStreamFunctionTwo INSTANCE = new ListStreamFunctionTwo();

    private ListStreamFunctionTwo() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return m.a((List) value);
    }

}
