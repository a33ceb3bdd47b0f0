package ru.zalvero.ui.widget;

import com.a.a.a.c;

/**
 * Casts each item to PolygonalEntity and passes it to view.registerEntity. Any other type throws
 * ClassCastException.
 */
final class ShapeRemoveConsumer implements c {

    private final PolygonalSubsamplingScaleImageView view;

    private ShapeRemoveConsumer(PolygonalSubsamplingScaleImageView view) {
        this.view = view;
    }

    public static c create(PolygonalSubsamplingScaleImageView view) {
        return new ShapeRemoveConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.registerEntity((PolygonalSubsamplingScaleImageView.PolygonalEntity) o);
    }
}
