/*
 * Runnable capturing an owner, a list and a float scale; run() passes all three to
 * EntityParser.scaleItems, so the factor is fixed at creation while the work waits for run().
 */
package ru.zalvero.ng.functions;

import java.util.List;

final class ScaledListTask implements Runnable {
    private final EntityParser owner;
    /**
     * Stored by reference, so the list's contents at run() time are what gets scaled.
     */
    private final List items;
    private final float scale;

    private ScaledListTask(EntityParser owner, List items, float scale) {
        this.owner = owner;
        this.items = items;
        this.scale = scale;
    }

    public static Runnable create(EntityParser owner, List items, float scale) {
        return new ScaledListTask(owner, items, scale);
    }

    @Override
    public void run() {
        EntityParser.scaleItems(owner, items, scale);
    }
}
