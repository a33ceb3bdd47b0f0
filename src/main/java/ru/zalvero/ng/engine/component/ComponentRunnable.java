/*
 * Runnable that captures a DCCollectionComponent and a key at creation and, each time it runs,
 * passes both to the static DCCollectionComponent.refreshComponent.
 */
package ru.zalvero.ng.engine.component;

final class ComponentRunnable implements Runnable {

    private final DCCollectionComponent component;
    private final String key;

    private ComponentRunnable(DCCollectionComponent component, String key) {
        this.component = component;
        this.key = key;
    }

    public static Runnable create(DCCollectionComponent component, String key) {
        return new ComponentRunnable(component, key);
    }

    @Override
    public void run() {
        DCCollectionComponent.refreshComponent(component, key);
    }
}
