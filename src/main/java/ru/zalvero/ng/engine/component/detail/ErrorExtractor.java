/*
 * Stateless singleton Function that pulls the error field from a RatingResponse; it is the first
 * mapping step when a rating submission fails.
 */
package ru.zalvero.ng.engine.component.detail;

import com.annimon.stream.function.Function;

import ru.zalvero.ng.model.server.RatingResponse;

final class ErrorExtractor implements Function {

    private static final ErrorExtractor INSTANCE = new ErrorExtractor();


    private ErrorExtractor() {
    }


    public static Function getInstance() {
        return INSTANCE;
    }


    @Override
    public Object apply(Object o) {
        RatingResponse response = (RatingResponse) o;
        // A response without an error yields null, which ends the Optional chain as empty.
        return response.error;
    }

}
