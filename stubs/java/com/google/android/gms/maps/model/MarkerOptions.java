// Stand-in for Google Play services maps' MarkerOptions (not served for this era; the served one
// needs the Play-services APK): the options a marker is added with.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
