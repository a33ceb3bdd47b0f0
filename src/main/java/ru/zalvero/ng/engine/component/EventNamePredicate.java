/*
 * Predicate with the same key test as EventNameMatcher; clearPendingEvents passes it to
 * IterableUtils.rejectToList when it rebuilds pendingEvents after delivery.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.ng.model.KeyValue;

final class EventNamePredicate implements Predicate<KeyValue> {

    private final String key;

    private EventNamePredicate(String key) {
        this.key = key;
    }

    public static Predicate<KeyValue> create(String key) {
        return new EventNamePredicate(key);
    }

    @Override
    public boolean test(KeyValue keyValue) {
        return com.annimon.stream.Objects.equals(keyValue.key, key);
    }
}
