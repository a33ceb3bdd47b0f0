/*
 * Defers owner.linkRegionsToTemplates() into a Runnable; the call happens on each run(), not at
 * creation.
 */
package ru.zalvero.ng.functions;

final class UpdateTask implements Runnable {
    private final EntityParser owner;

    private UpdateTask(EntityParser owner) {
        this.owner = owner;
    }

    public static Runnable create(EntityParser owner) {
        return new UpdateTask(owner);
    }

    @Override
    public void run() {
        owner.linkRegionsToTemplates();
    }
}
