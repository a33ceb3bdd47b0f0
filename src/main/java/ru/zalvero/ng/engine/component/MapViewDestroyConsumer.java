/*
 * Stateless shared Consumer that calls onDestroy on the MapView it receives.
 * MapComponent.onDestroy runs it after detaching the map listeners.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.MapView;

final class MapViewDestroyConsumer implements Consumer<MapView> {
    private static final MapViewDestroyConsumer INSTANCE = new MapViewDestroyConsumer();

    private MapViewDestroyConsumer() {
    }

    public static Consumer<MapView> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onDestroy();
    }
}
