/*
 * Forwards selection changes from PolygonalSubsamplingScaleImageView, with both boolean arguments,
 * to IndoorComponent.onSelectionChanged for the component it was created with.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.ui.widget.PolygonalSubsamplingScaleImageView;

final class StateChangeListener implements PolygonalSubsamplingScaleImageView.OnSelectionChangedListener {

    private final IndoorComponent component;

    private StateChangeListener(final IndoorComponent component) {
        this.component = component;
    }

    public static PolygonalSubsamplingScaleImageView.OnSelectionChangedListener create(final IndoorComponent component) {
        return new StateChangeListener(component);
    }

    /**
     * The two flags are passed on in the same order, so IndoorComponent alone decides what they
     * mean.
     */
    @Override
    public void onSelectionChanged(final boolean b, final boolean b2) {
        IndoorComponent.onSelectionChanged(this.component, b, b2);
    }
}
