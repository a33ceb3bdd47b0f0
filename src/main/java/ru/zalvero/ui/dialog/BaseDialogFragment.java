/*
 * Base for dialogs that share one frame: a window without a title bar and a container layout that
 * shows a title and the subclass content. Subclasses implement onCreateContent and may override
 * getTitle. onCreateView asks for the title first and then for the content.
 */
package ru.zalvero.ui.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.databinding.DialogContainerBinding;

import org.zalvero.optimization.R;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window's own title bar, since the container binding shows the title;
        // requestFeature has to run before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogContainerBinding binding = DialogContainerBinding.inflate(inflater, container, false);
        ViewGroup view = (ViewGroup) binding.getRoot();
        binding.setTitle(getTitle(view.getResources()));
        // The content is inflated against the root view but added inside dialogContentContainer.
        binding.dialogContentContainer.addView(onCreateContent(inflater, view));
        return view;
    }

    protected abstract View onCreateContent(LayoutInflater inflater, ViewGroup container);

    protected String getTitle(Resources resources) {
        return resources.getString(R.string.dialog_fragment_title);
    }
}
