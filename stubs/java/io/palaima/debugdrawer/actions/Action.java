// Stand-in for DebugDrawer's Action (debugdrawer-actions is not served): one row of an ActionsModule.
package io.palaima.debugdrawer.actions;

import android.view.View;
import android.widget.LinearLayout;

public interface Action {
    View getView(LinearLayout linearLayout);

    void onOpened();

    void onClosed();

    void onResume();

    void onPause();

    void onStart();

    void onStop();
}
