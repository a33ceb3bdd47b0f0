/*
 * Stand-in for Realm (io.realm.RealmList): the only served Realm build ships an Android-only native
 * library that can't load on a JVM, so io.realm here is a small in-memory store (see Realm).
 */
package io.realm;

import java.util.ArrayList;

/**
 * A model's to-many link: a plain list of the linked objects themselves.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    /**
     * Queries the objects that the list holds when the query runs.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, () -> new ArrayList<>(this));
    }
}
