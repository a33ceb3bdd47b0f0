package ru.zalvero.ng.engine.manager;

/**
 * Wraps an Iterable with com.a.a.m.a. The input must be Iterable, or a ClassCastException is
 * thrown.
 */
final class RealmListToIterable implements com.a.a.a.d {
    private static final RealmListToIterable instance = new RealmListToIterable();

    private RealmListToIterable() {}

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object object) {
        return com.a.a.m.a((Iterable)object);
    }
}
