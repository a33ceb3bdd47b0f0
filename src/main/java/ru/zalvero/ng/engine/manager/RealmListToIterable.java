package ru.zalvero.ng.engine.manager;

/**
 * Wraps an Iterable with com.annimon.stream.Stream.of. The input must be Iterable, or a ClassCastException is
 * thrown.
 */
final class RealmListToIterable implements com.annimon.stream.function.Function {
    private static final RealmListToIterable instance = new RealmListToIterable();

    private RealmListToIterable() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object object) {
        return com.annimon.stream.Stream.of((Iterable)object);
    }
}
