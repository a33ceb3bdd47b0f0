// Stand-in for DebugDrawer's DebugModule (io.palaima.debugdrawer: only part of it is served, on
// another appcompat): one section of the debug drawer.
package io.palaima.debugdrawer.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface DebugModule {
    View onCreateView(LayoutInflater inflater, ViewGroup parent);

    void onOpened();

    void onClosed();

    void onResume();

    void onPause();

    void onStart();

    void onStop();
}
