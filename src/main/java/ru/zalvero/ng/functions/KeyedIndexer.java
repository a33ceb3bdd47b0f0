/*
 * RxJava Func1 bound to an owner, a JsonObject and a key; each call receives a page number and
 * returns EntityParser.loadPage for that page with the three bound values.
 */
package ru.zalvero.ng.functions;

final class KeyedIndexer implements rx.functions.Func1 {
    private final EntityParser owner;
    private final com.google.gson.JsonObject json;
    private final String key;

    private KeyedIndexer(EntityParser owner, com.google.gson.JsonObject json, String key) {
        this.owner = owner;
        this.json = json;
        this.key = key;
    }

    public static rx.functions.Func1 create(EntityParser owner, com.google.gson.JsonObject json, String key) {
        return new KeyedIndexer(owner, json, key);
    }

    @Override
    public Object call(Object page) {
        // The page argument must be an Integer, or the cast throws ClassCastException.
        return EntityParser.loadPage(owner, json, key, (Integer) page);
    }
}
