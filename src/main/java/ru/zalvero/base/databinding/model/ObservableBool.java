/*
 * Boolean observable that also hands each real change of its value to a listener, by default a
 * shared one that does nothing.
 */
package ru.zalvero.base.databinding.model;

import android.databinding.ObservableBoolean;

/**
 * {@link ObservableBoolean} which also notifies a change listener when the value changes
 */
public class ObservableBool extends ObservableBoolean {

    private ChangeListener<Boolean> mListener = NoOpBoolListener.getInstance();

    public ObservableBool(final boolean value) {
        // Calling super.set bypasses the override, so the initial value is not reported to the
        // listener.
        super.set(value);
    }

    public ObservableBool() {
        this(false);
    }

    @Override
    public void set(final boolean value) {
        final boolean oldValue = get();
        super.set(value);
        if (oldValue != value) {
            mListener.onChanged(value);
        }
    }
}
