/*
 * Shows an achievement as a full-screen dialog. The factory puts image, title and subtitle into
 * the fragment arguments, and onCreateView reads them back into the data binding. It then wires
 * three click targets: the root and close button dismiss, and the e-mail button dispatches an
 * action.
 */
package ru.zalvero.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FireAchievementFragmentBinding;

public class AchievementDialog extends BaseDialogFragment {

    /**
     * Values go into arguments rather than fields so the framework restores them when the dialog
     * is rebuilt.
     */
    public static AchievementDialog createAchievement(final int imageResource, final String title, final String subTitle) {
        final AchievementDialog achievementDialog = new AchievementDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACHIEVEMENT_IMAGE", imageResource);
        bundle.putString("EXTRA_ACHIEVEMENT_TITLE", title);
        bundle.putString("EXTRA_ACHIEVEMENT_SUBTITLE", subTitle);
        achievementDialog.setArguments(bundle);
        return achievementDialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final FireAchievementFragmentBinding binding = FireAchievementFragmentBinding.inflate(inflater, container, false);
        // Missing keys fall back to 0 for the image and empty strings for the texts.
        binding.setImageResource(getArguments().getInt("EXTRA_ACHIEVEMENT_IMAGE", 0));
        binding.setTitle(getArguments().getString("EXTRA_ACHIEVEMENT_TITLE", ""));
        binding.setDescription(getArguments().getString("EXTRA_ACHIEVEMENT_SUBTITLE", ""));
        // A tap anywhere on the root dismisses, so the dialog needs no exact close-button tap.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        // The e-mail action does not dismiss the dialog.
        binding.email.setOnClickListener(AchievementActionClickListener.getInstance());
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
