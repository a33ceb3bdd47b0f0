package ru.zalvero.base.databinding.model;

/**
 * Change listener interface
 */
public interface ChangeListener<T> {

    /**
     * Called when the observed value changes
     */
    void onChanged(T value);
}
