// Stand-in for DebugDrawer's LocationModule (debugdrawer-location is served only on another
// appcompat): shows which location providers are enabled; it has no map or location controls.
package io.palaima.debugdrawer.location;

import android.content.Context;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.palaima.debugdrawer.base.DebugModuleAdapter;
import io.palaima.debugdrawer.base.InfoText;

public class LocationModule extends DebugModuleAdapter {
    private final Context context;

    public LocationModule(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return InfoText.create(context, "Location",
                "Enabled providers: " + (manager == null ? "none" : manager.getProviders(true)));
    }
}
