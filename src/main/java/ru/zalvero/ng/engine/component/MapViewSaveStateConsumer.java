package ru.zalvero.ng.engine.component;

import android.os.Bundle;

import com.a.a.a.c;
import com.google.android.gms.maps.MapView;

final class MapViewSaveStateConsumer implements c<MapView> {
    private final Bundle bundle;

    private MapViewSaveStateConsumer(Bundle bundle) {
        this.bundle = bundle;
    }

    public static c<MapView> forBundle(Bundle bundle) {
        return new MapViewSaveStateConsumer(bundle);
    }

    @Override
    public void accept(MapView mapView) {
        // Writes into the nested bundle MapComponent supplies, keeping map keys apart from the
        // parent's.
        mapView.onSaveInstanceState(bundle);
    }
}
