package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.DCRegion;

/**
 * Stateless. Maps a DCRegion to getViewComponents, and other inputs throw ClassCastException.
 */
final class ValueExtractor2 implements Function {

    private static final ValueExtractor2 INSTANCE = new ValueExtractor2();

    private ValueExtractor2() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((DCRegion) value).getViewComponents();
    }

}
