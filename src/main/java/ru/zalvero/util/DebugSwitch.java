/*
 * Implements a debug-drawer action that shows a labeled Switch. Its state is stored as a boolean
 * in a SharedPreferences file named after the switch, using that same name as the key. getView
 * must run first, because it captures the Context and creates the Switch that onStart and the
 * preference helpers use. A user toggle calls the listener first and then saves the value. onStart
 * first writes any queued value, then loads the stored value into the Switch without firing the
 * listener.
 */
package ru.zalvero.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.zalvero.optimization.R;

public class DebugSwitch implements io.palaima.debugdrawer.actions.Action {

    private final String name;
    private final OnToggleListener toggleListener;
    private final boolean notifyOnStart;

    private Context context;
    private Switch switchView;
    /**
     * The type is Boolean so that null can mean "nothing queued". A value set here overrides the
     * stored one on the next onStart.
     */
    private Boolean pendingValue;

    /**
     * Runs only for changes while the listener is attached. It notifies the callback first and
     * then persists the value.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (toggleListener != null) {
                toggleListener.onToggled(b);
            }
            saveValue(b);
        }
    };

    public DebugSwitch(String name, OnToggleListener toggleListener) {
        this.name = name;
        this.toggleListener = toggleListener;
        this.notifyOnStart = false;
    }


    public void setPendingValue(boolean pendingValue) {
        this.pendingValue = pendingValue;
    }

    @Override
    public View getView(LinearLayout linearLayout) {
        // The Context kept here is what getPrefs uses. Calling onStart before getView would find
        // both the context and switchView null.
        context = linearLayout.getContext();

        Resources res = context.getResources();
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = res.getDimensionPixelOffset(R.dimen.dd_padding_small);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams subParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        subParams.rightMargin = res.getDimensionPixelSize(R.dimen.dd_spacing_big);

        TextView label = new TextView(context);
        label.setLayoutParams(subParams);
        label.setText(name);
        label.setTextColor(context.getResources().getColor(android.R.color.white));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.dd_font_normal));
        label.setGravity(Gravity.CENTER_VERTICAL);

        switchView = new Switch(context);
        switchView.setOnCheckedChangeListener(checkedListener);

        layout.addView(label);
        layout.addView(switchView);

        return layout;
    }

    @Override
    public void onOpened() {}

    @Override
    public void onClosed() {}

    @Override
    public void onResume() { }

    @Override
    public void onPause() {}

    @Override
    public void onStart() {
        // The queued value is written first, so the load below returns it. It is then cleared so
        // it applies only once.
        if (pendingValue != null) {
            saveValue(pendingValue);
            pendingValue = null;
        }

        boolean value = loadValue();
        // The listener is detached while the saved state is restored, so setChecked neither calls
        // toggleListener nor saves the value again.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(value);
        switchView.setOnCheckedChangeListener(checkedListener);

        if (notifyOnStart) {
            if (toggleListener != null) {
                toggleListener.onToggled(value);
            }
        }
    }

    @Override
    public void onStop() {}

    private boolean loadValue() {
        // Returns false when nothing has been saved under this name yet.
        return getPrefs().getBoolean(name, false);
    }

    private void saveValue(boolean value) {
        getPrefs().edit().putBoolean(name, value).apply();
    }

    private SharedPreferences getPrefs() {
        // Each switch gets its own private preferences file, named after the switch.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public interface OnToggleListener {
        void onToggled(boolean value);
    }


}
