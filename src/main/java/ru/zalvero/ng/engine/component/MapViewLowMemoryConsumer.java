package ru.zalvero.ng.engine.component;

import com.a.a.a.c;
import com.google.android.gms.maps.MapView;

/**
 * Stateless, so one shared instance forwards low-memory events to the MapView.
 */
final class MapViewLowMemoryConsumer implements c<MapView> {
    private static final MapViewLowMemoryConsumer INSTANCE = new MapViewLowMemoryConsumer();

    private MapViewLowMemoryConsumer() {
    }

    public static c<MapView> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onLowMemory();
    }
}
