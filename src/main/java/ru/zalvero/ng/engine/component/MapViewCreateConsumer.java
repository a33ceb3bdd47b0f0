/*
 * Consumer that calls MapView.onCreate with the bundle captured at creation. MapComponent.onCreate
 * supplies the saved nested map state, or null when none exists.
 */
package ru.zalvero.ng.engine.component;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.MapView;

final class MapViewCreateConsumer implements Consumer<MapView> {
    private final Bundle bundle;

    private MapViewCreateConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Consumer<MapView> forBundle(Bundle bundle) {
        return new MapViewCreateConsumer(bundle);
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onCreate(bundle);
    }
}
