/*
 * Single shared listener whose onChanged does nothing; ObservableBool starts with it, so it can
 * notify without a null check.
 */
package ru.zalvero.base.databinding.model;

/**
 * NoOp boolean listener
 */
final class NoOpBoolListener implements ChangeListener {

    private static final NoOpBoolListener INSTANCE = new NoOpBoolListener();

    private NoOpBoolListener() {
    }

    public static ChangeListener getInstance() {
        return INSTANCE;
    }

    /**
     * No operations (NoOp)
     */
    @Override
    public void onChanged(Object value) {
        // nothing
    }

}
