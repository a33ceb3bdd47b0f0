/*
 * Lazy ValueSupplier bound to an owner, a list and a key; each getValue() calls
 * EntityParser.buildItems with those three and returns whatever it produces.
 */
package ru.zalvero.ng.functions;

import java.util.List;

import ru.zalvero.util.ValueSupplier;

final class KeyedSupplier implements ValueSupplier {
    private final EntityParser owner;
    /**
     * Held by reference, so the list's contents at getValue() time are what buildItems sees.
     */
    private final List items;
    private final String key;

    private KeyedSupplier(EntityParser owner, List items, String key) {
        this.owner = owner;
        this.items = items;
        this.key = key;
    }

    public static ValueSupplier create(EntityParser owner, List items, String key) {
        return new KeyedSupplier(owner, items, key);
    }

    @Override
    public Object getValue() {
        return EntityParser.buildItems(owner, items, key);
    }
}
