/*
 * Defers owner.linkActionsToComponents() into a Runnable; the call happens on each run(), not at
 * creation.
 */
package ru.zalvero.ng.functions;

final class WidgetTask implements Runnable {
    private final EntityParser owner;

    private WidgetTask(EntityParser owner) {
        this.owner = owner;
    }

    public static Runnable create(EntityParser owner) {
        return new WidgetTask(owner);
    }

    @Override
    public void run() {
        owner.linkActionsToComponents();
    }
}
