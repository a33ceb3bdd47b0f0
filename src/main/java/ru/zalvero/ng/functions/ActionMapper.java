package ru.zalvero.ng.functions;

import com.a.a.a.d;
import com.google.gson.m;

/**
 * Maps each element, cast to m, through parent.parseFilter.
 */
final class ActionMapper implements d {
    private final EntityParser parent;

    private ActionMapper(EntityParser parent) {
        this.parent = parent;
    }

    public static d create(EntityParser parent) {
        return new ActionMapper(parent);
    }

    @Override
    public Object apply(Object o) {
        return parent.parseFilter((m) o);
    }
}
