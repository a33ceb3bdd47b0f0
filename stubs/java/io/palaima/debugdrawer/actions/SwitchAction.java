// Stand-in for DebugDrawer's SwitchAction (debugdrawer-actions is not served): a labelled switch
// whose value lives in a private preferences file named after it, under a key of the same name;
// the stored value is shown on start and each change goes to the listener.
package io.palaima.debugdrawer.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * getView must run before onStart, since onStart uses the switch that getView creates. onStart
 * shows the stored value with the listener detached, so the listener and store see only later
 * changes.
 */
public class SwitchAction implements Action {
    private final String name;
    private final Listener listener;
    private Context context;
    private Switch switchView;

    private final CompoundButton.OnCheckedChangeListener checkedListener = (button, checked) -> onChanged(checked);

    public SwitchAction(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public View getView(LinearLayout linearLayout) {
        context = linearLayout.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(name);
        label.setTextColor(Color.WHITE);
        switchView = new Switch(context);
        switchView.setOnCheckedChangeListener(checkedListener);
        row.addView(label);
        row.addView(switchView);
        return row;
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
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(getPreferences().getBoolean(name, false));
        switchView.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void onStop() {
    }

    private void onChanged(boolean checked) {
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
        getPreferences().edit().putBoolean(name, checked).apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public interface Listener {
        void onCheckedChanged(boolean value);
    }
}
