package ru.zalvero.util;

import com.a.a.a.d;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stateless cast to JsonObject. getAsJsonObject throws IllegalStateException for arrays,
 * primitives and JsonNull.
 */
final class JsonContentFunction implements d<JsonElement, JsonObject> {
    
    private static final JsonContentFunction INSTANCE = new JsonContentFunction();
    
    private JsonContentFunction() {
    }
    
    public static d<JsonElement, JsonObject> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public JsonObject apply(JsonElement content) {
        return content.getAsJsonObject();
    }
}
