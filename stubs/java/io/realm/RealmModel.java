/*
 * Stand-in for Realm (io.realm.RealmModel): the only served Realm build ships an Android-only
 * native library that can't load on a JVM, so io.realm here is a small in-memory store (see Realm).
 */
package io.realm;

/**
 * Marks a class whose objects the store keeps.
 */
public interface RealmModel {
}
