/*
 * Consumer that receives the star count chosen in the rate dialog and passes it on to the owner's
 * submitRating.
 */
package ru.zalvero.ng.engine.component.detail;

import com.annimon.stream.function.Consumer;

final class RatingSubmitConsumer implements Consumer {

    private final ObjectDetailComponent owner;


    private RatingSubmitConsumer(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static Consumer create(ObjectDetailComponent owner) {
        return new RatingSubmitConsumer(owner);
    }


    @Override
    public void accept(Object o) {
        // The value must be an Integer; it is unboxed to int, and 0 is rejected inside
        // submitRating.
        owner.submitRating((int) o);
    }

}
