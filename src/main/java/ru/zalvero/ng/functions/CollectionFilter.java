/*
 * Stateless predicate that returns ObjectParser.isNonEmpty for a Collection input; the single
 * shared instance is reused because it holds no state.
 */
package ru.zalvero.ng.functions;

import java.util.Collection;

final class CollectionFilter implements com.annimon.stream.function.Predicate {
    private static final CollectionFilter INSTANCE = new CollectionFilter();

    private CollectionFilter() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        // A non-Collection input fails this cast with ClassCastException.
        return ObjectParser.isNonEmpty((Collection) input);
    }
}
