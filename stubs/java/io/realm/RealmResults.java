/*
 * Stand-in for Realm (io.realm.RealmResults): the only served Realm build ships an Android-only
 * native library that can't load on a JVM, so io.realm here is a small in-memory store (see Realm).
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query matched when it ran, in store order. It is a snapshot: later writes change the
 * objects it holds, but not which objects it holds, so callers may delete while iterating.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Deletes the objects it holds that are still stored; true when it held any.
     */
    public boolean deleteAllFromRealm() {
        for (E item : items)
            if (Realm.isManaged(item))
                Realm.delete(item);
        return !items.isEmpty();
    }
}
