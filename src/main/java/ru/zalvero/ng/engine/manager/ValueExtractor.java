package ru.zalvero.ng.engine.manager;

import ru.zalvero.database.object.DCRegion;

/**
 * Maps a DCRegion to its view components for ActionHandler.isFireAction.
 */
final class ValueExtractor implements com.a.a.a.d {

    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return ((DCRegion) o).getViewComponents2();
    }
}
