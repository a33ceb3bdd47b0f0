/*
 * Shared, stateless function that turns a DCRegion into a Stream of its view components. A flatMap
 * over the regions then yields every direct child component, which hasAnyTypeIn tests by type.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import ru.zalvero.database.object.DCRegion;

final class ChildrenStreamFunction implements Function {
    private static final ChildrenStreamFunction INSTANCE = new ChildrenStreamFunction();

    private ChildrenStreamFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return Stream.of(((DCRegion) value).getViewComponents());
    }
}
