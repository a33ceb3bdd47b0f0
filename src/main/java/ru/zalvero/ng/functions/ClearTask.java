/*
 * Defers the owner's addFavorites() call into a Runnable; nothing happens at creation, only when
 * run() is invoked.
 */
package ru.zalvero.ng.functions;

final class ClearTask implements Runnable {
    private final EntityParser owner;

    private ClearTask(EntityParser owner) {
        this.owner = owner;
    }

    public static Runnable create(EntityParser owner) {
        return new ClearTask(owner);
    }

    @Override
    public void run() {
        owner.addFavorites();
    }
}
