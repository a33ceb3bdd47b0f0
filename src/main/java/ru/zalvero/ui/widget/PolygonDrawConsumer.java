/*
 * Stream consumer bound to one view and one canvas. It casts each item to Polygon and draws it
 * with the view's drawPolygon.
 */
package ru.zalvero.ui.widget;

import android.graphics.Canvas;

import com.annimon.stream.function.Consumer;

import ru.zalvero.ng.model.view.Polygon;

final class PolygonDrawConsumer implements Consumer {

    private final Canvas canvas;
    private final PolygonalSubsamplingScaleImageView view;

    private PolygonDrawConsumer(PolygonalSubsamplingScaleImageView view, Canvas canvas) {
        this.view = view;
        this.canvas = canvas;
    }

    public static Consumer create(PolygonalSubsamplingScaleImageView view, Canvas canvas) {
        return new PolygonDrawConsumer(view, canvas);
    }

    @Override
    public void accept(Object o) {
        // Any item that is not a Polygon throws ClassCastException.
        view.drawPolygon(canvas, (Polygon) o);
    }
}
