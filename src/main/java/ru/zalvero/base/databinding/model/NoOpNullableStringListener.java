/*
 * Single shared do-nothing listener that ObservableString's no-argument constructor installs; it
 * implements the raw ChangeListener type, so one instance fits any element type.
 */
package ru.zalvero.base.databinding.model;

/**
 * NoOp string listener
 */
final class NoOpNullableStringListener implements ChangeListener {

    private static final NoOpNullableStringListener INSTANCE = new NoOpNullableStringListener();

    private NoOpNullableStringListener() {
    }

    public static ChangeListener getInstance() {
        return INSTANCE;
    }

    /**
     * No operations (NoOp)
     */
    @Override
    public void onChanged(final Object value) {
        // nothing
    }

}
