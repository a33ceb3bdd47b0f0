/*
 * Full-screen onboarding dialog with a paged view and a page indicator. The pages come from
 * PagerFragmentAdapter, which is given the pager itself. A close button dismisses the dialog. The
 * start page depends on an argument flag and on the application state read from SettingsManager.
 */
package ru.zalvero.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.AboutFireFragmentBinding;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ui.pager.PagerFragmentAdapter;

public class OnboardingDialog extends BaseDialogFragment {

    /**
     * Passing true opens the dialog straight at the e-mail page.
     */
    public static OnboardingDialog createForEmail(final boolean goToEmail) {
        final OnboardingDialog fragment = new OnboardingDialog();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        bundle.putBoolean("EXTRA_GO_TO_EMAIL", goToEmail);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final AboutFireFragmentBinding binding = AboutFireFragmentBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        // Child fragment manager ties the page fragments to this dialog's lifecycle instead of the
        // activity's.
        binding.pager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), binding.pager));
        binding.pagerIndicator.setViewPager(binding.pager);
        // A limit of 4 keeps all neighbouring pages alive, so a page such as the e-mail form keeps
        // its state and pending request while swiped away.
        binding.pager.setOffscreenPageLimit(4);
        final DCInstance.ApplicationState state = SettingsManager.getInstance().getApplicationState();
        // Page 3 is the e-mail subscription page
        if ((getArguments() != null && getArguments().getBoolean("EXTRA_GO_TO_EMAIL", false)) || DCInstance.ApplicationState.POSTPRODUCTION == state) {
            binding.pager.setCurrentItem(3);
        } else if (DCInstance.ApplicationState.POSTPRODUCTION == state) {
            binding.pager.setCurrentItem(3);
        }
        return binding.getRoot();
    }
}
