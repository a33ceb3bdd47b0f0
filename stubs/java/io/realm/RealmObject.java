/*
 * Stand-in for Realm (io.realm.RealmObject): the only served Realm build ships an Android-only
 * native library that can't load on a JVM, so io.realm here is a small in-memory store (see Realm).
 */
package io.realm;

/**
 * Base class of the models. An object is managed once copyToRealm has stored it (the stored object
 * is the instance itself) and stays valid until it is deleted.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * False only after the object was deleted from the store.
     */
    public final boolean isValid() {
        return Realm.isValid(this);
    }

    /**
     * Removes the object from the store, from every list that holds it and from every link to it.
     * Needs a write transaction and a managed object.
     */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.isManaged(object);
    }
}
