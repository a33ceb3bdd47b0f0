/*
 * Success callback for a rating submission that shows the rating returned by the server and then
 * marks the owner's entity as rated.
 */
package ru.zalvero.ng.engine.component.detail;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.RatingResponse;

final class RatingSubmitSuccessObserver implements ApiSubscriber.ApiNextListener {

    private final ObjectDetailComponent owner;


    private RatingSubmitSuccessObserver(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static ApiSubscriber.ApiNextListener create(ObjectDetailComponent owner) {
        return new RatingSubmitSuccessObserver(owner);
    }


    @Override
    public void onNext(Object o) {
        // The count field is used as maxRating, as in RatingLoadedObserver.
        owner.applyRating(((RatingResponse) o).rating, ((RatingResponse) o).count);
        // markRated comes second so the stars lock after they show the returned value.
        owner.markRated();
    }

}
