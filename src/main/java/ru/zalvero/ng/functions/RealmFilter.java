/*
 * Shared stateless Predicate that keeps an element, cast to RealmModel, only when
 * EntityParser.isRealmModelValid returns true for it.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Predicate;

import io.realm.RealmModel;

final class RealmFilter implements Predicate {
    private static final RealmFilter INSTANCE = new RealmFilter();

    private RealmFilter() {}

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return EntityParser.isRealmModelValid((RealmModel) value);
    }
}
