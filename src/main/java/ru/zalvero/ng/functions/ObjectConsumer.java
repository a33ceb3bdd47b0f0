package ru.zalvero.ng.functions;

import com.a.a.a.c;
import com.google.gson.m;

/**
 * Passes each element, cast to m, to EntityParser.parseObject with the parent.
 */
final class ObjectConsumer implements c {
    private final EntityParser parent;

    private ObjectConsumer(EntityParser parent) {
        this.parent = parent;
    }

    public static c create(EntityParser parent) {
        return new ObjectConsumer(parent);
    }

    @Override
    public void accept(Object o) {
        EntityParser.parseObject(parent, (m) o);
    }
}
