/*
 * Dialog that shows a star rating bar and hands the chosen whole-star value to an optional
 * consumer. The factories store the consumer and a starting rating. onCreateContent builds the
 * stars, wires the dismiss and submit buttons, and, when screen settings exist, shows a text label
 * for the rating that RatingChangeListener keeps in step with the bar.
 */
package ru.zalvero.ui.dialog;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FillerRateEventsBinding;

import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.model.server.RatingLabelsStore;

public class RateDialogFragment extends BaseDialogFragment {

    /**
     * May be null; RateSubmitClickListener then skips reporting and only closes the dialog.
     */
    com.annimon.stream.function.Consumer<Integer> onRated;
    private float rating;

    public static RateDialogFragment newInstance(com.annimon.stream.function.Consumer<Integer> onRated) {
        return createWithRating(onRated, 0);
    }

    public static RateDialogFragment createWithRating(com.annimon.stream.function.Consumer<Integer> onRated, int rating) {
        RateDialogFragment fragment = new RateDialogFragment();
        fragment.setRatingConsumer(onRated);
        fragment.setRating(rating);
        return fragment;
    }

    @Override
    protected View onCreateContent(LayoutInflater inflater, ViewGroup container) {
        FillerRateEventsBinding binding = FillerRateEventsBinding.inflate(inflater, container, false);

        binding.ratingBar.buildStars();
        binding.setPrimaryClickListener(RateDismissClickListener.create(this));
        binding.setSecondaryClickListener(RateSubmitClickListener.create(this, binding));

        RatingLabelsStore store = SettingsManager.getInstance().getScreenSettings();

        // Without screen settings there is no rating listener and no label title, but the bar
        // still gets the starting rating.
        if (store != null) {
            List<String> labels = store.getRatingLabelList();
            binding.setRatingListener(RatingChangeListener.create(binding, labels));
            // Labels are indexed by the rounded rating, for example 2.5 rounds to 3. The list
            // therefore needs an entry for every value from 0 up to the bar's maximum, or get
            // throws IndexOutOfBoundsException.
            binding.setTitle(labels.get(Math.round(rating)));
        }

        binding.setRating(rating);

        return binding.getRoot();
    }

    public void setRatingConsumer(com.annimon.stream.function.Consumer<Integer> onRated) {
        this.onRated = onRated;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    @Override
    protected String getTitle(Resources resources) {
        return resources.getString(R.string.dialog_fragment_rate_event);
    }
}
