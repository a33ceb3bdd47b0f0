/*
 * Adapts a HyperRatingBar rating callback to a RatingView, so each rating the bar reports reaches
 * that view's dispatchRatingChange unchanged.
 */
package ru.zalvero.ui.widget;

final class RatingViewListener implements HyperRatingBar.OnRatingChangedListener {
    private final RatingView ratingView;

    private RatingViewListener(RatingView ratingView) {
        this.ratingView = ratingView;
    }

    /**
     * The constructor is private, so listeners come only from this factory, and each call makes a
     * new one bound to the given view.
     */
    public static HyperRatingBar.OnRatingChangedListener create(RatingView view) {
        return new RatingViewListener(view);
    }

    @Override
    public void onRatingChanged(float rate) {
        ratingView.dispatchRatingChange(rate);
    }
}
