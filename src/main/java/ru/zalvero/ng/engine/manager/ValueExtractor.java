/*
 * Map step from each DCRegion to its view components. ActionHandler.isFireAction flattens these
 * results so that every view component's type can be checked.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.database.object.DCRegion;

final class ValueExtractor implements com.annimon.stream.function.Function {

    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return ((DCRegion) o).getViewComponents();
    }
}
