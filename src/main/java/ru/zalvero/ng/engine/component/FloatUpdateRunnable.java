/*
 * Runnable that captures an ItemPresenter and a float at creation and, when run, hands both to
 * ItemPresenter.applyValue.
 */
package ru.zalvero.ng.engine.component;

final class FloatUpdateRunnable implements Runnable {

    private final ItemPresenter owner;
    private final float value;

    private FloatUpdateRunnable(ItemPresenter owner, float value) {
        this.owner = owner;
        this.value = value;
    }

    /**
     * Each call makes a new instance, and the value is fixed from that moment.
     */
    public static Runnable of(ItemPresenter owner, float value) {
        return new FloatUpdateRunnable(owner, value);
    }

    @Override
    public void run() {
        ItemPresenter.applyValue(owner, value);
    }
}
