// Stand-in for DebugDrawer's ButtonAction (debugdrawer-actions is not served): a labelled button
// that calls its listener.
package io.palaima.debugdrawer.actions;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A button labelled with the name whose click calls the listener, if one was given; every
 * lifecycle call does nothing.
 */
public class ButtonAction implements Action {
    private final String name;
    private final Listener listener;

    public ButtonAction(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public View getView(LinearLayout linearLayout) {
        Button button = new Button(linearLayout.getContext());
        button.setText(name);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        return button;
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public interface Listener {
        void onClick();
    }
}
