/*
 * Defers EntityParser.readValue for one JSON object and key: parser, object and key are captured
 * by reference at creation and read only when getValue() is called, so the result reflects the
 * JSON at that time.
 */
package ru.zalvero.ng.functions;

import com.google.gson.JsonObject;

import ru.zalvero.util.RealmUtils;

final class ParamValueSupplier implements RealmUtils.ValueSupplier {
    private final EntityParser parent;
    private final JsonObject json;
    private final String key;

    private ParamValueSupplier(EntityParser parent, JsonObject json, String key) {
        this.parent = parent;
        this.json = json;
        this.key = key;
    }

    public static RealmUtils.ValueSupplier create(EntityParser parent, JsonObject json, String key) {
        return new ParamValueSupplier(parent, json, key);
    }

    @Override
    public Object getValue() {
        return EntityParser.readValue(parent, json, key);
    }
}
