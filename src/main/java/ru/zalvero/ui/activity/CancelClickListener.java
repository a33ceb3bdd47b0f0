/*
 * Shared stateless dialog button listener that passes the dialog and clicked button index straight
 * to ScreenActivity.onUpdateCancelled, so one instance serves every dialog.
 */
package ru.zalvero.ui.activity;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    private static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScreenActivity.onUpdateCancelled(dialog, which);
    }
}
