/*
 * Reacts to a tap on the map outside any marker for a MapComponent. It sets the owner's binding to
 * not visible and, if a marker is selected, restores that marker's default icon and clears the
 * selection.
 */
package ru.zalvero.ng.engine.component;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class CameraChangeListener implements GoogleMap.OnMapClickListener {
    private final MapComponent owner;

    private CameraChangeListener(MapComponent owner) {
        this.owner = owner;
    }

    public static GoogleMap.OnMapClickListener create(MapComponent component) {
        return new CameraChangeListener(component);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        owner.binding.setVisible(false);
        if (owner.selectedMarker != null) {
            owner.clearSelectedMarker();
        }
    }
}
