/*
 * Submit action for the rating dialog: it reads the bar's current value, passes it to onRated when
 * one is set, closes the dialog and shows a thank-you snackbar.
 */
package ru.zalvero.ui.dialog;

import android.view.View;

import com.app.databinding.FillerRateEventsBinding;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class RateSubmitClickListener implements View.OnClickListener {

    private final RateDialogFragment fragment;
    private final FillerRateEventsBinding binding;

    private RateSubmitClickListener(RateDialogFragment fragment, FillerRateEventsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public static View.OnClickListener create(RateDialogFragment fragment, FillerRateEventsBinding binding) {
        return new RateSubmitClickListener(fragment, binding);
    }

    @Override
    public void onClick(View v) {
        if (fragment.onRated != null) {
            // The int cast truncates the float rating, for example 3.5 becomes 3, unlike the
            // rounding used to pick the label.
            fragment.onRated.accept(((int) binding.ratingBar.getRating()));
        }
        fragment.dismiss();
        SnackbarHelper.showAdditionalColor(R.string.thank_you_for_rate);
    }
}
