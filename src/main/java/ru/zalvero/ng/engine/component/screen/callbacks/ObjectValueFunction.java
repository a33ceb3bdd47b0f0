/*
 * A stateless shared Function that maps a DCRegion to its getViewComponents result, turning a
 * stream of regions into their components; other argument types throw ClassCastException.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.database.object.DCRegion;

/**
 * Object Value Function
 */

final class ObjectValueFunction implements com.annimon.stream.function.Function {

    private static final ObjectValueFunction INSTANCE = new ObjectValueFunction();

    private ObjectValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object dcRegion) {
        return ((DCRegion) dcRegion).getViewComponents();
    }
}
