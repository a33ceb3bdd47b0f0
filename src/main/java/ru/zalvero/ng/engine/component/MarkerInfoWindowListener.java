/*
 * Places the camera once the map has finished loading, using the owner's accumulated marker bounds
 * and camera settings from the component data.
 */
package ru.zalvero.ng.engine.component;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

final class MarkerInfoWindowListener implements GoogleMap.OnMapLoadedCallback {
    private final MapComponent owner;
    private final GoogleMap map;

    private MarkerInfoWindowListener(MapComponent owner, GoogleMap map) {
        this.owner = owner;
        this.map = map;
    }

    public static GoogleMap.OnMapLoadedCallback create(MapComponent owner, GoogleMap map) {
        return new MarkerInfoWindowListener(owner, map);
    }

    @Override
    public void onMapLoaded() {
        LatLngBounds bounds = owner.boundsBuilder.build();
        // Defaults apply when the data lacks these keys: zoom 16 and 50 px of padding.
        float zoom = (float) owner.getData().getDouble("zoomFactorAndroid", 16.0d);
        int padding = owner.getData().getInt("cameraPaddingAndroid", 50);
        // One marker gives a zero-size bounds box, so the camera centers on that point at the
        // fixed zoom. Two or more markers are fitted inside the padded bounds.
        map.moveCamera(owner.entityMarkerOptions.size() == 1 ? CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), zoom) : CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }
}
