/*
 * Single shared do-nothing listener that ObservableString installs from its value constructor and
 * again after Java deserialization, so notifying needs no null checks.
 */
package ru.zalvero.base.databinding.model;

/**
 * NoOp string listener
 */
final class NoOpStringListener implements ChangeListener {

    private static final NoOpStringListener INSTANCE = new NoOpStringListener();

    private NoOpStringListener() {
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
