/*
 * Lazy ValueSupplier that stores an owner and a list; each getValue() call runs
 * owner.parseComponents on that list and returns its result, so every call invokes it anew.
 */
package ru.zalvero.ng.functions;

import java.util.List;

import ru.zalvero.util.ValueSupplier;

final class ItemsValueSupplier implements ValueSupplier {
    private final EntityParser owner;
    /**
     * Stored by reference, so getValue() works on the list's contents at call time.
     */
    private final List items;

    private ItemsValueSupplier(EntityParser owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public static ValueSupplier create(EntityParser owner, List items) {
        return new ItemsValueSupplier(owner, items);
    }

    @Override
    public Object getValue() {
        return owner.parseComponents(items);
    }
}
