/*
 * Stand-in for Realm (io.realm.OrderedRealmCollection): the only served Realm build ships an
 * Android-only native library that can't load on a JVM, so io.realm here is a small in-memory store
 * (see Realm).
 */
package io.realm;

import java.util.List;

/**
 * What RealmList and RealmResults have in common: an ordered list of stored objects.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
