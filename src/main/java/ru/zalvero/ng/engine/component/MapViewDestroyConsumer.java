package ru.zalvero.ng.engine.component;

import com.a.a.a.c;
import com.google.android.gms.maps.MapView;

/**
 * Runs after MapComponent.onDestroy clears the map listeners; one instance is shared.
 */
final class MapViewDestroyConsumer implements c<MapView> {
    private static final MapViewDestroyConsumer INSTANCE = new MapViewDestroyConsumer();

    private MapViewDestroyConsumer() {
    }

    public static c<MapView> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onDestroy();
    }
}
