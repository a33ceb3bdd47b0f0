/*
 * Click handler for a snackbar that carries an action; a tap passes the builder's action to the
 * current screen component's logRecord.
 */
package ru.zalvero.ng.engine.manager;

import android.view.View;

import ru.zalvero.ui.activity.ScreenActivity;

final class ActionClickListener implements View.OnClickListener {
    private final SnackbarHelper.SnackbarBuilder builder;
    private final ScreenActivity activity;

    private ActionClickListener(SnackbarHelper.SnackbarBuilder builder, ScreenActivity activity) {
        this.builder = builder;
        this.activity = activity;
    }

    public static View.OnClickListener create(SnackbarHelper.SnackbarBuilder builder, ScreenActivity activity) {
        return new ActionClickListener(builder, activity);
    }

    @Override
    public void onClick(View v) {
        // The action is read from the builder when the click happens, not copied when the listener
        // is created.
        activity.getScreenComponent().logRecord(builder.action);
    }
}
