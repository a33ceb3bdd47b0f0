/*
 * Stateless shared Consumer that calls onPause on the MapView it receives. MapComponent.onPause
 * applies it only once a binding exists.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.MapView;

final class MapViewPauseConsumer implements Consumer<MapView> {
    private static final MapViewPauseConsumer INSTANCE = new MapViewPauseConsumer();

    private MapViewPauseConsumer() {
    }

    public static Consumer<MapView> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onPause();
    }
}
