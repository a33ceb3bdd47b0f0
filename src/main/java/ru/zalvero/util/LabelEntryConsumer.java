/*
 * Stateless consumer that forwards each label entry object to LabelStore.applyLabelEntry, which
 * writes it into the labels preferences. Only the shared instance is used.
 */
package ru.zalvero.util;

import com.annimon.stream.function.Consumer;
import com.google.gson.JsonObject;

final class LabelEntryConsumer implements Consumer<JsonObject> {
    
    private static final LabelEntryConsumer INSTANCE = new LabelEntryConsumer();
    
    private LabelEntryConsumer() {
    }
    
    public static Consumer<JsonObject> getInstance() {
        return INSTANCE;
    }
    
    @Override
    public void accept(JsonObject labelEntry) {
        LabelStore.applyLabelEntry(labelEntry);
    }
}
