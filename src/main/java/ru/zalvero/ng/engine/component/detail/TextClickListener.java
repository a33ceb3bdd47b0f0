/*
 * Holds a text and a context and, on tap, forwards both with the tapped view to
 * ContactComponent.handleTextClick, which does the actual work.
 */
package ru.zalvero.ng.engine.component.detail;

import android.content.Context;
import android.view.View;

final class TextClickListener implements View.OnClickListener {

    private final String text;
    private final Context context;

    private TextClickListener(String text, Context context) {
        this.text = text;
        this.context = context;
    }

    public static View.OnClickListener create(String text, Context context) {
        return new TextClickListener(text, context);
    }

    @Override
    public void onClick(View v) {
        ContactComponent.handleTextClick(text, context, v);
    }
}
