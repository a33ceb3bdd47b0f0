/*
 * Consumer that asks the MapView to write its state into the bundle captured at creation.
 * MapComponent.onSaveInstanceState nests that bundle under BUNDLE_MAP_VIEW for onCreate to read
 * back.
 */
package ru.zalvero.ng.engine.component;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.MapView;

final class MapViewSaveStateConsumer implements Consumer<MapView> {
    private final Bundle bundle;

    private MapViewSaveStateConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Consumer<MapView> forBundle(Bundle bundle) {
        return new MapViewSaveStateConsumer(bundle);
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onSaveInstanceState(bundle);
    }
}
