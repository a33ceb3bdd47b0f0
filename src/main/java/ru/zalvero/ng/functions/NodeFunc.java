package ru.zalvero.ng.functions;

import com.google.gson.JsonObject;

import rx.functions.Func1;

/**
 * Maps each element, cast to JsonObject, through EntityParser.parseNode with the parent.
 */
final class NodeFunc implements Func1 {
    private final EntityParser parent;

    private NodeFunc(EntityParser parent) {
        this.parent = parent;
    }

    public static Func1 create(EntityParser parent) {
        return new NodeFunc(parent);
    }

    @Override
    public Object call(Object o) {
        return EntityParser.parseNode(parent, (JsonObject) o);
    }
}
