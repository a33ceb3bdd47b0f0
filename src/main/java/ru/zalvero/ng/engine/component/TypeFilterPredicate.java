/*
 * Predicate bound to a key that tests each ContentFilter through the static
 * DCCollectionComponent.matchesType, passing the key first.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.filter.ContentFilter;

final class TypeFilterPredicate implements Predicate<ContentFilter> {

    private final String key;

    private TypeFilterPredicate(String key) {
        this.key = key;
    }

    public static Predicate<ContentFilter> create(String key) {
        return new TypeFilterPredicate(key);
    }

    @Override
    public boolean test(ContentFilter mainType) {
        return DCCollectionComponent.matchesType(key, mainType);
    }
}
