/*
 * Captures an owner and a list at creation and, when run, passes that same list to
 * owner.linkScreenRegions; nothing happens until run() is called.
 */
package ru.zalvero.ng.functions;

import java.util.List;

final class ItemsTask implements Runnable {
    private final EntityParser owner;
    /**
     * Kept by reference, so later edits to the list before run() are visible to the call.
     */
    private final List items;

    private ItemsTask(EntityParser owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public static Runnable create(EntityParser owner, List items) {
        return new ItemsTask(owner, items);
    }

    @Override
    public void run() {
        owner.linkScreenRegions(items);
    }
}
