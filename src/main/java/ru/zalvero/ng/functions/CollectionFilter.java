package ru.zalvero.ng.functions;

import java.util.Collection;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class CollectionFilter implements com.a.a.a.i {
    private static final CollectionFilter INSTANCE = new CollectionFilter();

    private CollectionFilter() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        // Input must be a Collection. The decision is left to ObjectParser.isNonEmpty.
        return ObjectParser.isNonEmpty((Collection) input);
    }
}
