/*
 * Error callback for the initial rating load that hides the owner's rating block whenever the
 * request fails.
 */
package ru.zalvero.ng.engine.component.detail;

import ru.zalvero.network.ApiSubscriber;

final class RatingErrorHandler implements ApiSubscriber.ErrorCallback {

    private final ObjectDetailComponent owner;


    private RatingErrorHandler(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static ApiSubscriber.ErrorCallback create(ObjectDetailComponent owner) {
        return new RatingErrorHandler(owner);
    }


    @Override
    public void onError(ApiSubscriber.ApiError error) {
        // Any error hides the block, whatever its kind; the stars stay hidden until the view is
        // created again.
        owner.view2.setInfoVisible(false);
    }

}
