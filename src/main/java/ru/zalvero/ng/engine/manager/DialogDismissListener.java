/*
 * Click listener holding only an activity; when a dialog button is pressed it forwards the
 * activity, the dialog and the button code to DCLifecycleManager.dismissDialog.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;
import android.content.DialogInterface;

final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    private final Activity activity;

    private DialogDismissListener(Activity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener of(Activity activity) {
        return new DialogDismissListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DCLifecycleManager.dismissDialog(activity, dialog, which);
    }
}
