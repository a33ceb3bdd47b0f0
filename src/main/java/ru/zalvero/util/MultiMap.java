/*
 * Insertion-ordered map from each key to a list of values. putValue creates the list on a key's
 * first use and appends to it after that.
 */
package ru.zalvero.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultiMap<K, V> extends LinkedHashMap<K, List<V>> {
    /**
     * get and getList both return the stored list itself, so changes made through it change the
     * map. An absent key gives null, not an empty list.
     */
    @Override
    public List<V> get(Object k) {
        return getList(k);
    }

    public List<V> getList(Object k) {
        return super.get(k);
    }

    public V putValue(K key, V value) {
        getOrCreateList(key).add(value);
        return value;
    }

    private List<V> getOrCreateList(K key) {
        final List<V> lst;
        if (containsKey(key)) {
            lst = getList(key);
        } else {
            lst = new ArrayList<>();
            put(key, lst);
        }
        return lst;
    }
}
