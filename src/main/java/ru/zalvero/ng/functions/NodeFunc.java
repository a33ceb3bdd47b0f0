package ru.zalvero.ng.functions;

import com.google.gson.m;

import rx.b.e;

/**
 * Maps each element, cast to m, through EntityParser.parseNode with the parent.
 */
final class NodeFunc implements e {
    private final EntityParser parent;

    private NodeFunc(EntityParser parent) {
        this.parent = parent;
    }

    public static e create(EntityParser parent) {
        return new NodeFunc(parent);
    }

    @Override
    public Object bb(Object o) {
        return EntityParser.parseNode(parent, (m) o);
    }
}
