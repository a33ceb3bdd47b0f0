/*
 * Click listener bound to one RateDialogFragment that dismisses it without reporting a rating, so
 * onRated is never called on this path.
 */
package ru.zalvero.ui.dialog;

import android.view.View;

final class RateDismissClickListener implements View.OnClickListener {

    private final RateDialogFragment fragment;

    private RateDismissClickListener(RateDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RateDialogFragment fragment) {
        return new RateDismissClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
