// Stand-in for Google Play services maps' BitmapDescriptor (not served for this era; the served one
// needs the Play-services APK): here a marker icon is the default pin in one hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
