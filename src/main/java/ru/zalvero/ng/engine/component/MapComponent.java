/*
 * Shows a collection's entities as markers on a Google map and forwards the host's lifecycle to
 * the MapView. The constructor builds one MarkerOptions per entity from its latitude and longitude
 * and grows a bounds builder. createView inflates the binding and requests the map asynchronously;
 * MapReadyListener later adds the markers, fills the marker-to-entity map and attaches the click
 * listeners. Marker taps reach selectMarker, which recolors the marker and puts its entity and
 * action on the binding, while map taps clear the selection. Lifecycle calls reach the MapView
 * only once a binding exists.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;
import com.app.databinding.MapComponentBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.DrawableUtils;

public class MapComponent extends DCCollectionComponent {
    /**
     * Filled only by MapReadyListener as markers are added. It stays empty until the map is ready,
     * and selectMarker looks tapped markers up here.
     */
    HashMap<Marker, EntityObject> markerEntities;
    /**
     * One entry per entity, built in initMarkers. MapReadyListener turns each value into a marker,
     * and MarkerInfoWindowListener uses its size to choose the camera mode.
     */
    HashMap<EntityObject, MarkerOptions> entityMarkerOptions;
    /**
     * The marker currently drawn with the primary hue, or null. CameraChangeListener reads it and
     * clears it on a map tap.
     */
    Marker selectedMarker;
    /**
     * Set when the map becomes ready. onDestroy uses it to detach the listeners and skips that
     * step if the map never arrived.
     */
    GoogleMap googleMap;
    /**
     * Includes every entity position. MarkerInfoWindowListener builds it after the map loads,
     * which is registered only when entities exist, because building a builder with no points
     * throws IllegalStateException.
     */
    LatLngBounds.Builder boundsBuilder;
    MapComponentBinding binding;
    /**
     * MapReadyListener clears this on the first onMapReady, so any later map-ready callback adds
     * no duplicate markers or listeners.
     */
    boolean needsInitialCamera = true;
    /**
     * Turns false after a lone marker is selected. Later taps then only recolor the marker and
     * leave the binding's entity and action unchanged.
     */
    private boolean needsDefaultSelection = true;

    public MapComponent(ComponentObject componentObject, BaseComponent baseComponent) {
        super(componentObject, baseComponent);
        // Options must exist before createView, since MapReadyListener only converts already
        // prepared options into markers.
        initMarkers();
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        this.binding = MapComponentBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        // Starts hidden; only selectMarker makes the binding visible.
        this.binding.setVisible(false);
        int colorInt = ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR);
        // Three alpha variants of the theme's gradient start color: 0.4 and 0.7 feed the state
        // drawable used as the fallback icon, and 0.5 becomes the flat placeholder.
        int withAlpha = DrawableUtils.withAlpha(colorInt, 0.4f);
        int withAlpha2 = DrawableUtils.withAlpha(colorInt, 0.7f);
        int withAlpha3 = DrawableUtils.withAlpha(colorInt, 0.5f);
        this.binding.setFallbackIcon(DrawableUtils.createStateDrawable(withAlpha, withAlpha2));
        this.binding.setPlaceholderIcon(new ColorDrawable(withAlpha3));
        // Markers and listeners are attached later in MapReadyListener, once the map is ready, not
        // here.
        this.binding.mapView.getMapAsync(MapReadyListener.create(this));
        return this.binding.getRoot();
    }

    /**
     * Returning false leaves the map's default marker-tap behavior in place after the selection is
     * updated.
     */
    static boolean onMarkerClick(MapComponent component, Marker marker) {
        component.selectMarker(component.binding, marker);
        return false;
    }

    /**
     * Resets all marker state and rebuilds one option per item from getItems(). Each position also
     * extends the fresh boundsBuilder.
     */
    public void initMarkers() {
        this.entityMarkerOptions = new HashMap<>();
        this.markerEntities = new HashMap<>();
        this.selectedMarker = null;
        this.boundsBuilder = new LatLngBounds.Builder();
        for (EntityObject entityObject : getItems()) {
            // Each entity must carry latitude and longitude doubles, read through getDouble.
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(entityObject.getDouble("latitude"), entityObject.getDouble("longitude")));
            this.entityMarkerOptions.put(entityObject, markerOptions);
            this.boundsBuilder.include(markerOptions.getPosition());
        }
    }

    /**
     * The old selection is reset to the default icon before the new marker is stored, so at most
     * one marker carries the primary hue.
     */
    private void selectMarker(MapComponentBinding mapComponentBinding, Marker marker) {
        ActionObject action3;
        mapComponentBinding.setVisible(true);
        clearSelectedMarker();
        this.selectedMarker = marker;
        marker.setIcon(BitmapDescriptorFactory.defaultMarker(getPrimaryHue()));
        if (this.needsDefaultSelection) {
            // The tapped marker must be one added by MapReadyListener, because the entity is
            // dereferenced just below.
            EntityObject entity = this.markerEntities.get(marker);
            // A single entry means the map shows exactly one entity, which enables the fallbacks
            // and the one-time flag below.
            boolean singleMarker = this.markerEntities.entrySet().size() == 1;
            mapComponentBinding.setMeeting(entity);
            // With a single marker and no own action, fall back to the component's action, then to the user screen
            if (entity.getAction() == null) {
                if (singleMarker) {
                    action3 = this.data.getAction();
                    if (action3 == null) {
                        action3 = ScreenActions.userScreen();
                    }
                } else {
                    // With several markers, an entity without its own action leaves the binding's
                    // location action null.
                    action3 = null;
                }
            } else {
                action3 = entity.getAction();
            }
            mapComponentBinding.setLocation(action3);
            // For example, with one marker the first tap sets meeting and location, and later taps
            // skip this block; with two or more markers every tap updates both.
            if (singleMarker) {
                this.needsDefaultSelection = false;
            }
        }
    }

    /**
     * Does nothing when no marker is selected; otherwise it restores the default marker icon and
     * drops the reference.
     */
    final void clearSelectedMarker() {
        if (this.selectedMarker != null) {
            this.selectedMarker.setIcon(BitmapDescriptorFactory.defaultMarker());
            this.selectedMarker = null;
        }
    }

    /**
     * Converts the primary_color resource to HSV and returns the hue in degrees, from 0 up to 360,
     * the unit defaultMarker expects.
     */
    public float getPrimaryHue() {
        int color = ZalveroApplication.getInstance().getResources().getColor(R.color.primary_color);
        float[] fArr = new float[3];
        Color.colorToHSV(color, fArr);
        return fArr[0];
    }

    /**
     * Calls made before createView find no binding and are dropped instead of reaching a MapView.
     */
    private void runOnMapView(Consumer<MapView> action) {
        if (this.binding != null) {
            action.accept(this.binding.mapView);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Restores from the nested BUNDLE_MAP_VIEW bundle that onSaveInstanceState writes; with no
        // saved state the MapView receives null.
        runOnMapView(MapViewCreateConsumer.forBundle(bundle != null ? bundle.getBundle("BUNDLE_MAP_VIEW") : null));
    }

    @Override
    public void onResume() {
        runOnMapView(MapViewResumeConsumer.getInstance());
    }

    @Override
    public void onPause() {
        runOnMapView(MapViewPauseConsumer.getInstance());
    }

    @Override
    public void onLowMemory() {
        runOnMapView(MapViewLowMemoryConsumer.getInstance());
    }

    @Override
    public void onDestroy() {
        // Listeners are detached before the MapView is destroyed, so the map stops holding
        // callbacks that reference this component.
        if (this.googleMap != null) {
            this.googleMap.setOnMapLoadedCallback((GoogleMap.OnMapLoadedCallback) null);
            this.googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) null);
            this.googleMap.setOnMarkerClickListener(null);
        }
        runOnMapView(MapViewDestroyConsumer.getInstance());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Bundle bundle2;
        // An existing nested bundle is reused, so the MapView writes into the same BUNDLE_MAP_VIEW
        // entry that onCreate reads back.
        if (bundle.containsKey("BUNDLE_MAP_VIEW")) {
            bundle2 = bundle.getBundle("BUNDLE_MAP_VIEW");
        } else {
            bundle2 = new Bundle();
            bundle.putBundle("BUNDLE_MAP_VIEW", bundle2);
        }
        runOnMapView(MapViewSaveStateConsumer.forBundle(bundle2));
    }
}
