// Stand-in for DebugDrawer's DeviceModule (debugdrawer-commons is served only on another appcompat):
// shows the device's make, model, Android version and screen density.
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.palaima.debugdrawer.base.DebugModuleAdapter;
import io.palaima.debugdrawer.base.InfoText;

public class DeviceModule extends DebugModuleAdapter {
    private final Context context;

    public DeviceModule(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return InfoText.create(context, "Device",
                "Make: " + Build.MANUFACTURER,
                "Model: " + Build.MODEL,
                "Release: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")",
                "Density: " + context.getResources().getDisplayMetrics().densityDpi + " dpi");
    }
}
