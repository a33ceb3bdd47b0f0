package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.d;
import com.a.a.m;

import ru.zalvero.database.object.DCRegion;

/**
 * Takes a DCRegion; used by hasAnyTypeIn to reach each region's view components.
 */
final class ChildrenStreamFunction implements d {
    private static final ChildrenStreamFunction INSTANCE = new ChildrenStreamFunction();

    private ChildrenStreamFunction() {
    }

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return m.a(((DCRegion) value).getViewComponents2());
    }
}
