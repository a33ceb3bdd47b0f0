// Stand-in for DebugDrawer's BuildModule (debugdrawer-commons is served only on another appcompat):
// shows the app's package, version name and version code.
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.palaima.debugdrawer.base.DebugModuleAdapter;
import io.palaima.debugdrawer.base.InfoText;

public class BuildModule extends DebugModuleAdapter {
    private final Context context;

    public BuildModule(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        String name = "?";
        String code = "?";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
            code = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
            // The own package is always installed.
        }
        return InfoText.create(context, "Build",
                "Package: " + context.getPackageName(),
                "Version: " + name,
                "Code: " + code);
    }
}
