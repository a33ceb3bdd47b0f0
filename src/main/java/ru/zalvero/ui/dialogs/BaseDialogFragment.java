/*
 * Gives the dialogs a full-window base. It builds a dialog with the CustomDialog style, sets a
 * window background drawable and a match-parent layout, and installs an empty RelativeLayout as
 * its content.
 */
package ru.zalvero.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.zalvero.optimization.R;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFF00));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Subclasses return their real content from onCreateView, which DialogFragment places into
        // the dialog in place of this empty root.
        dialog.setContentView(root);
        return dialog;
    }
}
