/*
 * Defers owner.linkNotes() into a Runnable; the call happens on each run(), not at creation.
 */
package ru.zalvero.ng.functions;

final class SyncTask implements Runnable {
    private final EntityParser owner;

    private SyncTask(EntityParser owner) {
        this.owner = owner;
    }

    public static Runnable create(EntityParser owner) {
        return new SyncTask(owner);
    }

    @Override
    public void run() {
        owner.linkNotes();
    }
}
