package ru.zalvero.ng.engine.manager;

/**
 * Passes each received element to DefaultSettings.removeById with the held realm. Elements must be
 * Integer; a null element fails when unboxed.
 */
final class IdMatchConsumer implements com.a.a.a.c {
    final private io.realm.al realm;

    private IdMatchConsumer(final io.realm.al realm) {
        this.realm = realm;
    }

    public static com.a.a.a.c create(io.realm.al realm) {
        return new IdMatchConsumer(realm);
    }

    @Override
    public void accept(Object elem) {
        DefaultSettings.removeById(realm, (Integer) elem);
    }
}
