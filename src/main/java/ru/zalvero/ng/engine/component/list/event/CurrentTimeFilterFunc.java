/*
 * A stateless shared function that maps a FilterObject to the sub-filter its findFilter returns
 * for CURRENT_TIME; the ListComponent constructor runs each view filter through it before its
 * filterNot and findFirst steps.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.database.object.filter.FilterType;

final class CurrentTimeFilterFunc implements com.annimon.stream.function.Function {

    private static final CurrentTimeFilterFunc INSTANCE = new CurrentTimeFilterFunc();

    private CurrentTimeFilterFunc() {}

    public static com.annimon.stream.function.Function getInstance() { return INSTANCE; }

    @Override public Object apply(Object o) { return ((FilterObject) o).findFilter(FilterType.CURRENT_TIME); }
}
