/*
 * Single shared listener whose onChanged ignores its value; ObservableInteger starts with it, so
 * notifying needs no null check.
 */
package ru.zalvero.base.databinding.model;

/**
 * NoOp integer listener
 */
final class NoOpIntListener implements ChangeListener {

    private static final NoOpIntListener INSTANCE = new NoOpIntListener();

    private NoOpIntListener() {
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
