// Stand-in for Google Play services maps' OnMapReadyCallback (not served for this era; the served
// map needs the Play-services APK to render).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
