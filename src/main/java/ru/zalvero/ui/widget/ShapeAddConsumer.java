package ru.zalvero.ui.widget;

import com.a.a.a.c;

/**
 * Casts each item to PolygonalEntity and passes it to view.addEntity. Any other type throws
 * ClassCastException.
 */
final class ShapeAddConsumer implements c {

    private final PolygonalSubsamplingScaleImageView view;

    private ShapeAddConsumer(PolygonalSubsamplingScaleImageView view) {
        this.view = view;
    }

    public static c create(PolygonalSubsamplingScaleImageView view) {
        return new ShapeAddConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.addEntity((PolygonalSubsamplingScaleImageView.PolygonalEntity) o);
    }
}
