package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

import ru.zalvero.ng.model.KeyValue;

final class EventNameMatcher implements i<KeyValue> {

    private final String key;

    private EventNameMatcher(String key) {
        this.key = key;
    }

    public static i<KeyValue> create(String key) {
        return new EventNameMatcher(key);
    }

    @Override
    public boolean test(KeyValue keyValue) {
        // Keeps events whose key equals the captured key.
        return com.a.a.j.equals(keyValue.key, key);
    }
}
