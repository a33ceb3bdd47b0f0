package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.d;
import com.a.a.m;

import java.util.List;

/**
 * Turns each section's list back into an input for flattening in buildListObject.
 */
final class ListToStreamFunction implements d {
    private static final ListToStreamFunction INSTANCE = new ListToStreamFunction();

    private ListToStreamFunction() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return m.a((List) value);
    }
}
