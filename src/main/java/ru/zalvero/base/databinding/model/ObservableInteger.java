package ru.zalvero.base.databinding.model;

import android.databinding.ObservableInt;

/**
 * {@link ObservableInt} which also notifies a change listener when the value changes
 */
public class ObservableInteger extends ObservableInt {

    private ChangeListener<Integer> mListener = NoOpIntListener.getInstance();

    /**
     * Goes through the overriding set, and the listener field is already assigned by then, so a
     * nonzero start value reaches it.
     */
    public ObservableInteger(final int value) {
        set(value);
    }

    public ObservableInteger() {
        this(0);
    }

    @Override
    public void set(final int value) {
        final int oldValue = get();
        super.set(value);
        // Equal values skip the listener.
        if (oldValue != value) {
            mListener.onChanged(value);
        }
    }

}
