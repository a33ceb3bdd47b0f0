package ru.zalvero.ng.engine.manager;

/**
 * Runs DefaultSettings.applyDefaults on the held realm when executed as a Runnable.
 */
final class RealmRunnable implements Runnable {
    final private io.realm.ac realm;

    private RealmRunnable(io.realm.ac object) {
        this.realm = object;
    }

    public static Runnable create(io.realm.ac realm) {
        return new RealmRunnable(realm);
    }

    @Override
    public void run() {
        DefaultSettings.applyDefaults(realm);
    }
}
