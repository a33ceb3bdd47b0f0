/*
 * Click listener holding one PlaceDialogFragment that only dismisses it, without calling
 * onSelected or changing the selected place.
 */
package ru.zalvero.ui.dialog;

import android.view.View;

final class PlaceDismissClickListener implements View.OnClickListener {

    private final PlaceDialogFragment fragment;

    private PlaceDismissClickListener(PlaceDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PlaceDialogFragment fragment) {
        return new PlaceDismissClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
