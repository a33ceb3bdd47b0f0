// Stand-in for DebugDrawer's NetworkModule (debugdrawer-commons is served only on another appcompat):
// shows the active network's type and state; it has no Wi-Fi or data controls.
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.palaima.debugdrawer.base.DebugModuleAdapter;
import io.palaima.debugdrawer.base.InfoText;

public class NetworkModule extends DebugModuleAdapter {
    private final Context context;
    private TextView view;

    public NetworkModule(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        view = InfoText.create(context, "Network");
        onResume();
        return view;
    }

    @Override
    public void onResume() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        view.setText("Network\n" + (info == null ? "No active network" : info.getTypeName() + ": " + info.getState()));
    }
}
