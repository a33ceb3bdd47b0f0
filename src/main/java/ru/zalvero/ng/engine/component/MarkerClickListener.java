/*
 * Forwards marker taps for the captured owner to MapComponent.onMarkerClick and returns its
 * result. Because that result is false, the map still applies its default marker-tap behavior.
 */
package ru.zalvero.ng.engine.component;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    private final MapComponent owner;

    private MarkerClickListener(MapComponent owner) {
        this.owner = owner;
    }

    public static GoogleMap.OnMarkerClickListener create(MapComponent component) {
        return new MarkerClickListener(component);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return MapComponent.onMarkerClick(owner, marker);
    }
}
