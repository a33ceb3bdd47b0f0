package ru.zalvero.ng.functions;

import com.a.a.a.d;
import com.google.gson.m;

/**
 * Passes each element, cast to m, to EntityParser.parseParam with the key fixed at creation.
 */
final class ParamMapper implements d {
    private final EntityParser parent;
    private final String key;

    private ParamMapper(EntityParser parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public static d create(EntityParser parent, String key) {
        return new ParamMapper(parent, key);
    }

    @Override
    public Object apply(Object o) {
        return EntityParser.parseParam(parent, key, (m) o);
    }
}
