/*
 * Runnable that applies DefaultSettings defaults to the Realm captured by create, each time run is
 * called.
 */
package ru.zalvero.ng.engine.manager;

final class RealmRunnable implements Runnable {
    final private io.realm.Realm realm;

    private RealmRunnable(io.realm.Realm object) {
        this.realm = object;
    }

    public static Runnable create(io.realm.Realm realm) {
        return new RealmRunnable(realm);
    }

    @Override
    public void run() {
        DefaultSettings.applyDefaults(realm);
    }
}
