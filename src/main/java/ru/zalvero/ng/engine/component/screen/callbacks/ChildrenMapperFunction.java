/*
 * Shared, stateless function that maps a DCRegion to its list of view components.
 * shouldUseCoordinator uses it as the first step when it flattens every region's children.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.DCRegion;

final class ChildrenMapperFunction implements Function {
    private static final ChildrenMapperFunction INSTANCE = new ChildrenMapperFunction();

    private ChildrenMapperFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((DCRegion) value).getViewComponents();
    }
}
