package ru.zalvero.ui.widget;

import com.annimon.stream.function.Consumer;

/**
 * Casts each item to PolygonalEntity and passes it to view.removeEntity. Any other type throws
 * ClassCastException.
 */
final class ShapeRemoveConsumer implements Consumer {

    private final PolygonalSubsamplingScaleImageView view;

    private ShapeRemoveConsumer(PolygonalSubsamplingScaleImageView view) {
        this.view = view;
    }

    public static Consumer create(PolygonalSubsamplingScaleImageView view) {
        return new ShapeRemoveConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.removeEntity((PolygonalSubsamplingScaleImageView.PolygonalEntity) o);
    }
}
