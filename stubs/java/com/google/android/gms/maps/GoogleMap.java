// Stand-in for Google Play services maps' GoogleMap (play-services-maps of this era is not served;
// the served one needs the Play-services APK and draws nothing without it). It keeps the markers,
// the camera (a Web Mercator view centred on a target at a zoom), the UI settings and the
// listeners, and its MapView draws the markers and turns taps into marker and map clicks. No tiles
// are fetched: nothing leaves this machine.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera as a target plus a zoom clamped to 2 through 21, and projects with Web Mercator
 * onto a world of 256 dp that doubles with each zoom step. MapView reads the markers and the
 * camera directly, draws through toScreen and passes taps to onTap.
 */
public final class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0d, 0d);
    float zoom = MIN_ZOOM;
    private boolean myLocationEnabled;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is kept: no location dot is drawn and no permission is checked, whereas
        // Google Maps throws a SecurityException when the location permission is missing.
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            target = update.target;
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        } else {
            fit(update.bounds, update.padding);
        }
        view.invalidate();
    }

    /** Called once the map has been laid out ("rendered"), as the real callback is; null clears it. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void onLaidOut() {
        if (!loaded) {
            // The callback fires once the view has been laid out, not once tiles have rendered as
            // in Google Maps, and it is cleared after one call.
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        new Handler(Looper.getMainLooper()).post(() -> {
            OnMapLoadedCallback callback = loadedCallback;
            if (callback != null) {
                loadedCallback = null;
                callback.onMapLoaded();
            }
        });
    }

    private void fit(LatLngBounds bounds, int padding) {
        int width = view.getWidth() - 2 * padding;
        int height = view.getHeight() - 2 * padding;
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
        }
        target = bounds.getCenter();
        double dx = worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude);
        if (dx < 0) {
            dx += 1d;
        }
        double dy = worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude);
        double scale = Math.min(dx == 0 ? Double.MAX_VALUE : Math.max(width, 1) / dx,
                dy == 0 ? Double.MAX_VALUE : Math.max(height, 1) / dy);
        double fitZoom = Math.log(scale / tileSize()) / Math.log(2d);
        zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fitZoom));
    }

    /** A tap at view coordinates: the nearest marker within reach is clicked, else the map. */
    void onTap(float x, float y) {
        float reach = 24f * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : markers) {
            float[] p = toScreen(marker.getPosition());
            float d = (float) Math.hypot(p[0] - x, p[1] - y);
            if (d <= reach) {
                hit = marker;
                reach = d;
            }
        }
        if (hit != null) {
            OnMarkerClickListener listener = markerClickListener;
            if (listener == null || !listener.onMarkerClick(hit)) {
                // The default behaviour: centre the camera on the marker.
                target = hit.getPosition();
                view.invalidate();
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    float[] toScreen(LatLng point) {
        double size = tileSize() * Math.pow(2d, zoom);
        double dx = worldX(point.longitude) - worldX(target.longitude);
        dx -= Math.rint(dx);
        float x = (float) (view.getWidth() / 2d + dx * size);
        float y = (float) (view.getHeight() / 2d + (worldY(point.latitude) - worldY(target.latitude)) * size);
        return new float[] {x, y};
    }

    private LatLng fromScreen(float x, float y) {
        double size = tileSize() * Math.pow(2d, zoom);
        double wx = worldX(target.longitude) + (x - view.getWidth() / 2d) / size;
        double wy = worldY(target.latitude) + (y - view.getHeight() / 2d) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1d - 2d * wy))));
        return new LatLng(lat, wx * 360d - 180d);
    }

    private double tileSize() {
        return 256d * view.getResources().getDisplayMetrics().density;
    }

    private static double worldX(double longitude) {
        return (longitude + 180d) / 360d;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85d, Math.min(85d, latitude))));
        return 0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
