/*
 * Consumer that casts each element it receives to Integer and removes the matching entry through
 * DefaultSettings.removeById, using the Realm captured when it was created.
 */
package ru.zalvero.ng.engine.manager;

final class IdMatchConsumer implements com.annimon.stream.function.Consumer {
    final private io.realm.Realm realm;

    private IdMatchConsumer(final io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(io.realm.Realm realm) {
        return new IdMatchConsumer(realm);
    }

    @Override
    public void accept(Object elem) {
        DefaultSettings.removeById(realm, (Integer) elem);
    }
}
