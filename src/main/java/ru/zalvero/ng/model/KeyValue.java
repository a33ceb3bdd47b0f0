/*
 * Pairs a fixed string key with a mutable value; the one-argument constructor leaves value null.
 */
package ru.zalvero.ng.model;

public class KeyValue {
    public final String key;
    public Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key) {
        this.key = key;
    }
}
