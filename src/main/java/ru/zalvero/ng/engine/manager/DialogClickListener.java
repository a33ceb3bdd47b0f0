/*
 * Dialog button listener that carries the manager, the error listener owning the dialog and the
 * activity, and forwards them with the clicked dialog and its button code to
 * DCLifecycleManager.handleDialogClick.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;
import android.content.DialogInterface;

import ru.zalvero.api.LifecycleErrorListener;

final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    private final DCLifecycleManager manager;
    private final LifecycleErrorListener dialogOwner;
    private final Activity activity;

    private DialogClickListener(DCLifecycleManager manager, LifecycleErrorListener dialogOwner, Activity activity) {
        this.manager = manager;
        this.dialogOwner = dialogOwner;
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener of(DCLifecycleManager manager, LifecycleErrorListener dialogOwner, Activity activity) {
        return new DialogClickListener(manager, dialogOwner, activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is passed on unchanged, so the choice between buttons is made inside
        // handleDialogClick.
        DCLifecycleManager.handleDialogClick(manager, dialogOwner, activity, dialog, which);
    }
}
