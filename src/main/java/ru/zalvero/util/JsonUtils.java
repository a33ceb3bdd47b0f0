package ru.zalvero.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Readies server JSON for the parser, which checks a key with has() and then reads it with getAsX().
 */
public class JsonUtils {

    /**
     * Removes every null-valued member, at any depth, so that has() is false for it.
     */
    public static void prepare(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject json = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : new ArrayList<>(json.entrySet())) {
                if (entry.getValue().isJsonNull()) {
                    json.remove(entry.getKey());
                } else {
                    prepare(entry.getValue());
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                prepare(child);
            }
        }
    }
}
