/*
 * Success callback for the initial rating load that passes the response's rating and count to the
 * owner's applyRating.
 */
package ru.zalvero.ng.engine.component.detail;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.RatingResponse;

final class RatingLoadedObserver implements ApiSubscriber.ApiNextListener {

    private final ObjectDetailComponent owner;


    private RatingLoadedObserver(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static ApiSubscriber.ApiNextListener create(ObjectDetailComponent owner) {
        return new RatingLoadedObserver(owner);
    }


    @Override
    public void onNext(Object o) {
        // The count field becomes maxRating. For example, rating 3.5 with count 5 shows 3.5 out of
        // 5 stars.
        owner.applyRating(((RatingResponse) o).rating, ((RatingResponse) o).count);
    }

}
