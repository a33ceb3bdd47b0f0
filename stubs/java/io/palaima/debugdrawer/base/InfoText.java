// Part of the DebugDrawer stand-in (io.palaima.debugdrawer: only part of it is served, on another
// appcompat): the plain text block that the info modules show.
package io.palaima.debugdrawer.base;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class InfoText {
    private InfoText() {
    }

    public static TextView create(Context context, String title, String... lines) {
        StringBuilder text = new StringBuilder(title);
        for (String line : lines) {
            text.append('\n').append(line);
        }
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }
}
