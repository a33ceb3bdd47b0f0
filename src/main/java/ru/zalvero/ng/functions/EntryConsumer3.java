/*
 * Stream consumer that applies EntityParser.scaleEntry to each Map.Entry it receives, passing
 * along the owner and the scale factor fixed at creation.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryConsumer3 implements com.annimon.stream.function.Consumer {
    private final EntityParser owner;
    /**
     * Copied in at construction, so every entry consumed by one instance uses this same factor.
     */
    private final float scale;

    private EntryConsumer3(EntityParser owner, float scale) {
        this.owner = owner;
        this.scale = scale;
    }

    public static com.annimon.stream.function.Consumer create(EntityParser owner, float scale) {
        return new EntryConsumer3(owner, scale);
    }

    @Override
    public void accept(Object input) {
        EntityParser.scaleEntry(owner, scale, (Map.Entry) input);
    }
}
