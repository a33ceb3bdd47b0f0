/*
 * Stateless shared Consumer that calls onResume on the MapView it receives. MapComponent.onResume
 * applies it only once a binding exists.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.MapView;

final class MapViewResumeConsumer implements Consumer<MapView> {
    private static final MapViewResumeConsumer INSTANCE = new MapViewResumeConsumer();

    private MapViewResumeConsumer() {
    }

    public static Consumer<MapView> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(MapView mapView) {
        mapView.onResume();
    }
}
