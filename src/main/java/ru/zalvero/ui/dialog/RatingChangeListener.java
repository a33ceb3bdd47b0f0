/*
 * Keeps the rating dialog's title in step with the bar: each change looks up the label for the new
 * value in the captured list.
 */
package ru.zalvero.ui.dialog;

import com.app.databinding.FillerRateEventsBinding;

import java.util.List;

import ru.zalvero.ui.widget.HyperRatingBar;

final class RatingChangeListener implements HyperRatingBar.RatingListener {

    private final FillerRateEventsBinding binding;
    private final List labels;

    private RatingChangeListener(FillerRateEventsBinding binding, List labels) {
        this.binding = binding;
        this.labels = labels;
    }

    public static HyperRatingBar.RatingListener create(FillerRateEventsBinding binding, List labels) {
        return new RatingChangeListener(binding, labels);
    }

    @Override
    public void onRatingChanged(float rating) {
        // Uses the same rounded index as the first title, for example 1.4 picks labels[1]; a
        // rating past the list end throws IndexOutOfBoundsException.
        binding.setTitle(((String) labels.get(Math.round(rating))));
    }
}
