package ru.zalvero.ng.engine.component;

import android.os.Bundle;

import com.a.a.a.c;
import com.google.android.gms.maps.MapView;

/**
 * Unlike the stateless lifecycle forwarders, each instance carries its own bundle, so one is made
 * per call.
 */
final class MapViewCreateConsumer implements c<MapView> {
    private final Bundle bundle;

    private MapViewCreateConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    public static c<MapView> forBundle(Bundle bundle) {
        return new MapViewCreateConsumer(bundle);
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onCreate(bundle);
    }
}
