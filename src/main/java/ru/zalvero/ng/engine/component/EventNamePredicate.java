package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

import ru.zalvero.ng.model.KeyValue;

final class EventNamePredicate implements i<KeyValue> {

    private final String key;

    private EventNamePredicate(String key) {
        this.key = key;
    }

    public static i<KeyValue> create(String key) {
        return new EventNamePredicate(key);
    }

    @Override
    public boolean test(KeyValue keyValue) {
        // Same test as EventNameMatcher. clearPendingEvents uses it to pick the events to drop.
        return com.a.a.j.equals(keyValue.key, key);
    }
}
