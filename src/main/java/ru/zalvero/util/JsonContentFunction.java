/*
 * Stateless function that casts each JsonElement to a JsonObject for LabelStore.loadLabels.
 * getAsJsonObject throws IllegalStateException on a non-object element, which stops the label
 * load.
 */
package ru.zalvero.util;

import com.annimon.stream.function.Function;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class JsonContentFunction implements Function<JsonElement, JsonObject> {
    
    private static final JsonContentFunction INSTANCE = new JsonContentFunction();
    
    private JsonContentFunction() {
    }
    
    public static Function<JsonElement, JsonObject> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public JsonObject apply(JsonElement content) {
        return content.getAsJsonObject();
    }
}
