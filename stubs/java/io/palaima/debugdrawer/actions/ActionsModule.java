// Stand-in for DebugDrawer's ActionsModule (debugdrawer-actions is not served): a vertical list of
// actions that gets the module's lifecycle calls.
package io.palaima.debugdrawer.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.palaima.debugdrawer.base.DebugModule;

/**
 * Stacks each action's view in a vertical layout, in the order given, and passes every drawer
 * lifecycle call to each action in that same order.
 */
public class ActionsModule implements DebugModule {
    private final Action[] actions;

    public ActionsModule(Action... actions) {
        this.actions = actions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (Action action : actions) {
            layout.addView(action.getView(layout));
        }
        return layout;
    }

    @Override
    public void onOpened() {
        for (Action action : actions) {
            action.onOpened();
        }
    }

    @Override
    public void onClosed() {
        for (Action action : actions) {
            action.onClosed();
        }
    }

    @Override
    public void onResume() {
        for (Action action : actions) {
            action.onResume();
        }
    }

    @Override
    public void onPause() {
        for (Action action : actions) {
            action.onPause();
        }
    }

    @Override
    public void onStart() {
        for (Action action : actions) {
            action.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Action action : actions) {
            action.onStop();
        }
    }
}
