/*
 * Defers owner.linkTermParents() into a Runnable; the call happens on each run(), not at creation.
 */
package ru.zalvero.ng.functions;

final class OwnerTask implements Runnable {
    private final EntityParser owner;

    private OwnerTask(EntityParser owner) {
        this.owner = owner;
    }

    public static Runnable create(EntityParser owner) {
        return new OwnerTask(owner);
    }

    @Override
    public void run() {
        owner.linkTermParents();
    }
}
