/*
 * Builds AlertDialog builders themed with MaterialAlertDialogStyle. createMessageDialog adds a
 * message and an OK button whose null listener lets a click simply dismiss the dialog.
 */
package ru.zalvero.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import org.zalvero.optimization.R;

public class AlertDialogs {

    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle);
    }

    public static AlertDialog.Builder createMessageDialog(Context context, String message) {
        return createDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
    }
}
