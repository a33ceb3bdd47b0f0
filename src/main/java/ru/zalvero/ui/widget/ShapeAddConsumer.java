/*
 * Stream consumer that casts each item to PolygonalSubsamplingScaleImageView.PolygonalEntity and
 * adds it to the bound view with addEntity.
 */
package ru.zalvero.ui.widget;

import com.annimon.stream.function.Consumer;

final class ShapeAddConsumer implements Consumer {

    private final PolygonalSubsamplingScaleImageView view;

    private ShapeAddConsumer(PolygonalSubsamplingScaleImageView view) {
        this.view = view;
    }

    public static Consumer create(PolygonalSubsamplingScaleImageView view) {
        return new ShapeAddConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.addEntity((PolygonalSubsamplingScaleImageView.PolygonalEntity) o);
    }
}
