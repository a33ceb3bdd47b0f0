/*
 * Dialog button listener bound to one ScreenActivity and one AndroidUpdate target. Each create
 * call builds a new instance, and onClick forwards both captured values, the dialog and the button
 * index to ScreenActivity.onUpdateConfirmed.
 */
package ru.zalvero.ui.activity;

import android.content.DialogInterface;

import ru.zalvero.ng.model.server.DCInstance;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final ScreenActivity activity;
    private final DCInstance.Config.Update.AndroidUpdate target;

    private ConfirmClickListener(ScreenActivity activity, DCInstance.Config.Update.AndroidUpdate target) {
        this.activity = activity;
        this.target = target;
    }

    public static DialogInterface.OnClickListener create(ScreenActivity activity, DCInstance.Config.Update.AndroidUpdate target) {
        return new ConfirmClickListener(activity, target);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScreenActivity.onUpdateConfirmed(activity, target, dialog, which);
    }
}
