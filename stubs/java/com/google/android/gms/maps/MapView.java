// Stand-in for Google Play services maps' MapView (play-services-maps of this era is not served;
// the served one renders nothing without the Play-services APK). A plain view that owns one
// GoogleMap, hands it out on the main looper, keeps the camera across saved state, draws the
// markers as pins on a plain background (no tiles, no network) and turns taps into clicks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Owns one map and reads its camera and markers directly: it restores the camera in onCreate,
 * saves it in onSaveInstanceState, draws each marker as a circle in the marker's hue and passes
 * taps that stay within touch slop to the map. onResume and onPause only set a flag, onLowMemory
 * does nothing, and onDestroy clears the markers.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("map_camera_zoom")) {
            map.target = new LatLng(savedInstanceState.getDouble("map_camera_lat"),
                    savedInstanceState.getDouble("map_camera_lng"));
            map.zoom = savedInstanceState.getFloat("map_camera_zoom");
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.markers.clear();
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("map_camera_lat", map.target.latitude);
        outState.putDouble("map_camera_lng", map.target.longitude);
        outState.putFloat("map_camera_zoom", map.zoom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) {
            map.onLaidOut();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 8f * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            float[] p = map.toScreen(marker.getPosition());
            paint.setColor(Color.HSVToColor(new float[] {marker.getIconHue(), 1f, 0.9f}));
            canvas.drawCircle(p[0], p[1] - radius, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    map.onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
