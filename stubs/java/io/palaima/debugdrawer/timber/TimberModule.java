// Stand-in for DebugDrawer's TimberModule (debugdrawer-timber is served only on another appcompat):
// a button that shows the lines the LumberYard keeps.
package io.palaima.debugdrawer.timber;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import io.palaima.debugdrawer.base.DebugModuleAdapter;
import io.palaima.debugdrawer.timber.data.LumberYard;

/**
 * Each click reads the LumberYard's buffered lines at that moment and shows them in a dialog, one
 * line per entry.
 */
public class TimberModule extends DebugModuleAdapter {

    public TimberModule() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        final Context context = parent.getContext();
        Button button = new Button(context);
        button.setText("Show logs");
        button.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("Logs")
                .setMessage(TextUtils.join("\n", LumberYard.getInstance(context).bufferedLogs()))
                .setPositiveButton(android.R.string.ok, null)
                .show());
        return button;
    }
}
