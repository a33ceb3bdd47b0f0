/*
 * Captures an owner and a list at creation and, when run, passes that same list to
 * owner.parseRelations; nothing is parsed until run() is called.
 */
package ru.zalvero.ng.functions;

import java.util.List;

final class ListTask implements Runnable {
    private final EntityParser owner;
    /**
     * Stored by reference, so changes made before run() reach the parse.
     */
    private final List items;

    private ListTask(EntityParser owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public static Runnable create(EntityParser owner, List items) {
        return new ListTask(owner, items);
    }

    @Override
    public void run() {
        owner.parseRelations(items);
    }
}
