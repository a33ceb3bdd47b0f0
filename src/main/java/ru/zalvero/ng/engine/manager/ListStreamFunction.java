package ru.zalvero.ng.engine.manager;

import java.util.List;

import com.a.a.a.d;
import com.a.a.m;

/**
 * Stateless, so one shared instance serves every caller. The input must be a List.
 */
final class ListStreamFunction implements d {

    private static final ListStreamFunction INSTANCE = new ListStreamFunction();

    private ListStreamFunction() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object list) {
        return m.a((List) list);
    }

}
