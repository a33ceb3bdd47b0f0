/*
 * Predicate bound to a key that tests each FilterObject through the static
 * DCCollectionComponent.matchesFilter, passing the key first and the filter second.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterMatcher implements Predicate<FilterObject> {

    private final String key;

    private FilterMatcher(String key) {
        this.key = key;
    }

    public static Predicate<FilterObject> create(String key) {
        return new FilterMatcher(key);
    }

    @Override
    public boolean test(FilterObject filterObject) {
        return DCCollectionComponent.matchesFilter(key, filterObject);
    }
}
