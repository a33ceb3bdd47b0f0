package ru.zalvero.ng.functions;

import com.a.a.a.d;
import com.google.gson.m;

/**
 * Maps each element, cast to m, through parent.parseComponent.
 */
final class NodeMapper implements d {
    private final EntityParser parent;

    private NodeMapper(EntityParser parent) {
        this.parent = parent;
    }

    public static d create(EntityParser parent) {
        return new NodeMapper(parent);
    }

    @Override
    public Object apply(Object o) {
        return parent.parseComponent((m) o);
    }
}
