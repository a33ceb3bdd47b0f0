/*
 * Star-bar listener that opens the rating dialog, passing it the chosen star value, on the current
 * screen's fragment manager.
 */
package ru.zalvero.ng.engine.component.detail;

import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ui.dialog.RateDialogFragment;
import ru.zalvero.ui.widget.HyperRatingBar;

final class RatingChangeListener implements HyperRatingBar.RatingListener {

    private final RateDialogFragment dialog;


    private RatingChangeListener(RateDialogFragment dialog) {
        this.dialog = dialog;
    }


    public static HyperRatingBar.RatingListener create(RateDialogFragment dialog) {
        return new RatingChangeListener(dialog);
    }


    @Override
    public void onRatingChanged(float ratingCount) {
        // Changes made while the dialog is already added are ignored, because showing a fragment
        // that is already added throws IllegalStateException.
        if (!dialog.isAdded()) {
            dialog.setRating(ratingCount);
            // The dialog is shown through whichever screen is current when the stars change, under
            // the tag "estimateEvent".
            dialog.show(ActivityStackManager.getCurrentScreen().getSupportFragmentManager(),
                    "estimateEvent");
        }
    }

}
