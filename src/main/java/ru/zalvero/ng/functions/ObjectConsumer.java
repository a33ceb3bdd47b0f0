package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;
import com.google.gson.JsonObject;

/**
 * Passes each element, cast to JsonObject, to EntityParser.parseObject with the parent.
 */
final class ObjectConsumer implements Consumer {
    private final EntityParser parent;

    private ObjectConsumer(EntityParser parent) {
        this.parent = parent;
    }

    public static Consumer create(EntityParser parent) {
        return new ObjectConsumer(parent);
    }

    @Override
    public void accept(Object o) {
        EntityParser.parseObject(parent, (JsonObject) o);
    }
}
