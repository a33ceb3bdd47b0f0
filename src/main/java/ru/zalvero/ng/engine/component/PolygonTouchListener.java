/*
 * Forwards polygon selection from PolygonalSubsamplingScaleImageView to
 * IndoorComponent.onPolygonSelected. It passes along the polygon, the flag and the polygonal
 * entity unchanged.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.ng.model.view.Polygon;
import ru.zalvero.ui.widget.PolygonalSubsamplingScaleImageView;

final class PolygonTouchListener implements PolygonalSubsamplingScaleImageView.OnPolygonSelectedListener {

    private final IndoorComponent component;

    private PolygonTouchListener(final IndoorComponent component) {
        this.component = component;
    }

    public static PolygonalSubsamplingScaleImageView.OnPolygonSelectedListener create(final IndoorComponent component) {
        return new PolygonTouchListener(component);
    }

    /**
     * The boolean from IndoorComponent is returned unchanged to the image view, so IndoorComponent
     * decides what that return value signals.
     */
    @Override
    public boolean onPolygonSelected(final Polygon polygon, final boolean b, final PolygonalSubsamplingScaleImageView.PolygonalEntity polygonalEntity) {
        return IndoorComponent.onPolygonSelected(this.component, polygon, b, polygonalEntity);
    }
}
