/*
 * Binds one EntityParser so a stream can call its parseFilter; create() returns a new instance per
 * call, and each result is whatever parseFilter returns.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Function;
import com.google.gson.JsonObject;

/**
 * Maps each element, cast to JsonObject, through parent.parseFilter.
 */
final class ActionMapper implements Function {
    private final EntityParser parent;

    private ActionMapper(EntityParser parent) {
        this.parent = parent;
    }

    public static Function create(EntityParser parent) {
        return new ActionMapper(parent);
    }

    @Override
    public Object apply(Object o) {
        return parent.parseFilter((JsonObject) o);
    }
}
