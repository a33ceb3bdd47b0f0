/*
 * Stateless shared Consumer that forwards a low-memory signal to the MapView it receives.
 * MapComponent.onLowMemory applies it through runOnMapView.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.MapView;

final class MapViewLowMemoryConsumer implements Consumer<MapView> {
    private static final MapViewLowMemoryConsumer INSTANCE = new MapViewLowMemoryConsumer();

    private MapViewLowMemoryConsumer() {
    }

    public static Consumer<MapView> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onLowMemory();
    }
}
