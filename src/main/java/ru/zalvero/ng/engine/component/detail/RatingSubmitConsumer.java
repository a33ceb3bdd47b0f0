package ru.zalvero.ng.engine.component.detail;

import com.a.a.a.c;

final class RatingSubmitConsumer implements c {

    private final ObjectDetailComponent owner;


    private RatingSubmitConsumer(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static c create(ObjectDetailComponent owner) {
        return new RatingSubmitConsumer(owner);
    }


    @Override
    public void accept(Object o) {
        // The dialog must deliver an Integer. Zero is handled in submitRating.
        owner.submitRating((int) o);
    }

}
