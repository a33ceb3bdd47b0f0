/*
 * Stateless shared Runnable whose only action is ActivityStackManager.closeMenu, so the one
 * instance can be reused.
 */
package ru.zalvero.ng.engine.manager;

final class RefreshRunnable implements Runnable {

    private static final RefreshRunnable INSTANCE = new RefreshRunnable();

    private RefreshRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        ActivityStackManager.closeMenu();
    }

}
