/*
 * Defers owner.linkMenuItems() into a Runnable; the call happens on each run(), not at creation.
 */
package ru.zalvero.ng.functions;

final class ReloadTask implements Runnable {
    private final EntityParser owner;

    private ReloadTask(EntityParser owner) {
        this.owner = owner;
    }

    public static Runnable create(EntityParser owner) {
        return new ReloadTask(owner);
    }

    @Override
    public void run() {
        owner.linkMenuItems();
    }
}
