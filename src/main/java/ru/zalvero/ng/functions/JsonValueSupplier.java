/*
 * RealmUtils.ValueSupplier whose getValue computes EntityParser.extractValue(parser, json) on
 * demand. of only stores the two references, so the work runs at each getValue call rather than at
 * construction, and it runs again if getValue is called twice.
 */
package ru.zalvero.ng.functions;

import ru.zalvero.util.RealmUtils;

final class JsonValueSupplier implements RealmUtils.ValueSupplier {
    private final EntityParser service;
    private final com.google.gson.JsonObject json;

    private JsonValueSupplier(EntityParser service, com.google.gson.JsonObject json) {
        this.service = service;
        this.json = json;
    }

    public static RealmUtils.ValueSupplier of(EntityParser entityParser, com.google.gson.JsonObject m) {
        return new JsonValueSupplier(entityParser, m);
    }

    @Override
    public Object getValue() {
        return EntityParser.extractValue(service, json);
    }
}
