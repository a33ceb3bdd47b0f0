/*
 * Consumer that turns a rating-submit error code into an info snackbar; code 1 also marks the
 * owner as rated, so the stars become read-only.
 */
package ru.zalvero.ng.engine.component.detail;

import com.annimon.stream.function.Consumer;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class RatingResultHandler implements Consumer {

    private final ObjectDetailComponent owner;


    private RatingResultHandler(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static Consumer create(ObjectDetailComponent owner) {
        return new RatingResultHandler(owner);
    }


    @Override
    public void accept(Object o) {
        // Codes other than 1 and 404 fall back to the ok message.
        int resId = R.string.ok;
        Integer code = (Integer) o;
        // Code 1 means the entity is treated as already rated: the RATED flag is stored and the
        // stars are locked before the message shows.
        if (code == 1) {
            owner.markRated();
            resId = R.string.rating_error_already_rated;
        } else if (code == 404) {
            resId = R.string.rating_error_not_exists;
        }
        SnackbarHelper.showInfo(resId);
    }

}
