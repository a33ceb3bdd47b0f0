package ru.zalvero.util;

/**
 * A value computed on demand, e.g. inside a Realm transaction (RealmUtils.getInTransaction).
 */
public interface ValueSupplier<T> extends RealmUtils.ValueSupplier<T> {
}
