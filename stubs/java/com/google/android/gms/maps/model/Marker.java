// Stand-in for Google Play services maps' Marker (not served for this era; the served one needs the
// Play-services APK): a marker kept by the stand-in GoogleMap; identity equality, as the real one.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Called when the marker changes, so that the map redraws; set by the map that owns it. */
    private final Runnable onChange;
    private final LatLng position;
    private BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker();

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.getPosition();
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    /** The pin's hue in degrees, read by the map to draw it. */
    public float getIconHue() {
        return icon == null ? BitmapDescriptorFactory.HUE_RED : icon.hue;
    }
}
