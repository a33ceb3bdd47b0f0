/*
 * Stateless predicate that keeps only polygons accepted by
 * PolygonalSubsamplingScaleImageView.isPolygonValid. A single shared instance is handed out.
 */
package ru.zalvero.ui.widget;

import com.annimon.stream.function.Predicate;

import ru.zalvero.ng.model.view.Polygon;

final class PolygonFilter implements Predicate {

    private static final PolygonFilter INSTANCE = new PolygonFilter();

    private PolygonFilter() {
    }

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return PolygonalSubsamplingScaleImageView.isPolygonValid((Polygon) o);
    }
}
