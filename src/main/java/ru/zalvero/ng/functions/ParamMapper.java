package ru.zalvero.ng.functions;

import com.annimon.stream.function.Function;
import com.google.gson.JsonObject;

/**
 * Passes each element, cast to JsonObject, to EntityParser.parseParam with the key fixed at creation.
 */
final class ParamMapper implements Function {
    private final EntityParser parent;
    private final String key;

    private ParamMapper(EntityParser parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public static Function create(EntityParser parent, String key) {
        return new ParamMapper(parent, key);
    }

    @Override
    public Object apply(Object o) {
        return EntityParser.parseParam(parent, key, (JsonObject) o);
    }
}
