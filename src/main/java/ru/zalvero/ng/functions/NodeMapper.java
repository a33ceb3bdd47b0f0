/*
 * Binds one EntityParser so a stream can turn JSON objects into whatever parseComponent returns;
 * create() builds a fresh instance for each call.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Function;
import com.google.gson.JsonObject;

/**
 * Maps each element, cast to JsonObject, through parent.parseComponent.
 */
final class NodeMapper implements Function {
    private final EntityParser parent;

    private NodeMapper(EntityParser parent) {
        this.parent = parent;
    }

    public static Function create(EntityParser parent) {
        return new NodeMapper(parent);
    }

    @Override
    public Object apply(Object o) {
        return parent.parseComponent((JsonObject) o);
    }
}
