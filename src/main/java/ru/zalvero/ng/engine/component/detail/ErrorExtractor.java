package ru.zalvero.ng.engine.component.detail;

import com.a.a.a.d;

import ru.zalvero.ng.model.server.RatingResponse;

final class ErrorExtractor implements d {

    private static final ErrorExtractor INSTANCE = new ErrorExtractor();


    private ErrorExtractor() {
    }


    public static d getInstance() {
        return INSTANCE;
    }


    @Override
    public Object apply(Object o) {
        RatingResponse response = (RatingResponse) o;
        // The input must be a RatingResponse; only its error part is passed on.
        return response.error;
    }

}
