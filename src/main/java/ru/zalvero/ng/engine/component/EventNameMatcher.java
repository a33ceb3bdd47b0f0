/*
 * Predicate that passes events whose key equals the bound key, compared null-safely;
 * clearPendingEvents uses it to pick the pending events to deliver.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.ng.model.KeyValue;

final class EventNameMatcher implements Predicate<KeyValue> {

    private final String key;

    private EventNameMatcher(String key) {
        this.key = key;
    }

    public static Predicate<KeyValue> create(String key) {
        return new EventNameMatcher(key);
    }

    @Override
    public boolean test(KeyValue keyValue) {
        return com.annimon.stream.Objects.equals(keyValue.key, key);
    }
}
