package ru.zalvero.ng.functions;

import com.a.a.a.i;

import io.realm.ai;

/**
 * Holds no state, so it is shared; it keeps a value only if EntityParser.isRealmModelValid accepts
 * it.
 */
final class RealmFilter implements i {
    private static final RealmFilter INSTANCE = new RealmFilter();

    private RealmFilter() {}

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return EntityParser.isRealmModelValid((ai) value);
    }
}
