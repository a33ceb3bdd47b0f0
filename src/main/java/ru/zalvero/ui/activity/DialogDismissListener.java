/*
 * Dismiss listener that keeps the ScreenActivity it was created for. When the dialog closes, it
 * hands that activity and the dialog to ScreenActivity.onUpdateDialogDismissed.
 */
package ru.zalvero.ui.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {

    private final ScreenActivity activity;

    private DialogDismissListener(ScreenActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(ScreenActivity activity) {
        return new DialogDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ScreenActivity.onUpdateDialogDismissed(activity, dialog);
    }
}
