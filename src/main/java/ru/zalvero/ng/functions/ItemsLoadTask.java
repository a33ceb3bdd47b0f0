/*
 * Captures an owner and a list at creation and, when run, passes that same list to
 * owner.parseEntityGroups; nothing is parsed until run() is called.
 */
package ru.zalvero.ng.functions;

import java.util.List;

final class ItemsLoadTask implements Runnable {
    private final EntityParser owner;
    private final List items;

    private ItemsLoadTask(EntityParser owner, List items) {
        this.owner = owner;
        // The reference is stored, not copied, so changes made to the list before run() are seen
        // by the parse.
        this.items = items;
    }

    public static Runnable create(EntityParser owner, List items) {
        return new ItemsLoadTask(owner, items);
    }

    @Override
    public void run() {
        owner.parseEntityGroups(items);
    }
}
