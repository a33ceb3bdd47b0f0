/*
 * Captures an owner and a list at creation and, when run, passes that same list to
 * owner.parseRelationships; no work happens until run() is called.
 */
package ru.zalvero.ng.functions;

import java.util.List;

final class ItemsRefreshTask implements Runnable {
    private final EntityParser owner;
    /**
     * Kept by reference, so the list as it stands at run() time is what gets passed on.
     */
    private final List items;

    private ItemsRefreshTask(EntityParser owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public static Runnable create(EntityParser owner, List items) {
        return new ItemsRefreshTask(owner, items);
    }

    @Override
    public void run() {
        owner.parseRelationships(items);
    }
}
