/*
 * Touch listener that passes every event to the bound HyperRatingBar. The bar's handleTouch result
 * decides whether the event is consumed.
 */
package ru.zalvero.ui.widget;

import android.view.MotionEvent;
import android.view.View;

final class RatingBarTouchListener implements View.OnTouchListener {

    private final HyperRatingBar ratingBar;

    private RatingBarTouchListener(HyperRatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    public static View.OnTouchListener create(HyperRatingBar ratingBar) {
        return new RatingBarTouchListener(ratingBar);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ratingBar.handleTouch(v, event);
    }
}
