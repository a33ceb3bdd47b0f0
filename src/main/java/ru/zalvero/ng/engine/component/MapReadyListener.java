/*
 * Completes map setup for a MapComponent once the GoogleMap is available. On the first callback
 * only, it stores the map, adds one marker per prepared MarkerOptions and records each
 * marker-to-entity pair. It also turns off the toolbar and zoom buttons, enables the my-location
 * layer and registers the tap listeners. Camera placement waits for the map-loaded callback.
 */
package ru.zalvero.ng.engine.component;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Map;

import ru.zalvero.database.object.EntityObject;

final class MapReadyListener implements OnMapReadyCallback {
    private final MapComponent owner;

    private MapReadyListener(MapComponent owner) {
        this.owner = owner;
    }

    public static OnMapReadyCallback create(MapComponent component) {
        return new MapReadyListener(component);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (owner.needsInitialCamera) {
            // Cleared first, so a repeated callback skips all setup below.
            owner.needsInitialCamera = false;
            owner.googleMap = map;
            for (Map.Entry<EntityObject, MarkerOptions> entry : owner.entityMarkerOptions.entrySet()) {
                Marker marker = map.addMarker(entry.getValue());
                owner.markerEntities.put(marker, entry.getKey());
            }
            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setMyLocationEnabled(true);
            // Skipped when there are no entities, since building empty bounds throws
            // IllegalStateException.
            if (!owner.entityMarkerOptions.isEmpty()) {
                map.setOnMapLoadedCallback(MarkerInfoWindowListener.create(owner, map));
            }
            map.setOnMapClickListener(CameraChangeListener.create(owner));
            map.setOnMarkerClickListener(MarkerClickListener.create(owner));
        }
    }
}
