package ru.zalvero.util;

import com.a.a.a.c;
import com.google.gson.JsonObject;

/**
 * Stateless callback that hands each label entry to LabelStore.applyLabelEntry. It uses one shared
 * instance.
 */
final class LabelEntryConsumer implements c<JsonObject> {
    
    private static final LabelEntryConsumer INSTANCE = new LabelEntryConsumer();
    
    private LabelEntryConsumer() {
    }
    
    public static c<JsonObject> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public void accept(JsonObject labelEntry) {
        LabelStore.applyLabelEntry(labelEntry);
    }
}
