/*
 * Passes the floor image's pixel width and height, once PolygonalSubsamplingScaleImageView reports
 * the image ready, to IndoorComponent.onFloorImageReady for the bound component.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.ui.widget.PolygonalSubsamplingScaleImageView;

final class SizeChangeListener implements PolygonalSubsamplingScaleImageView.OnImageReadyListener {

    private final IndoorComponent component;

    private SizeChangeListener(final IndoorComponent component) {
        this.component = component;
    }

    /**
     * Each call creates a new listener tied to one IndoorComponent, so every image view reports to
     * its own component.
     */
    public static PolygonalSubsamplingScaleImageView.OnImageReadyListener create(final IndoorComponent component) {
        return new SizeChangeListener(component);
    }

    @Override
    public void onImageReady(final int width, final int height) {
        IndoorComponent.onFloorImageReady(this.component, width, height);
    }
}
