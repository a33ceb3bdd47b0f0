/*
 * Stateless singleton Function that takes a DCResponse.ErrorInfo and returns its code field; it is
 * the second step of the rating-submit error chain.
 */
package ru.zalvero.ng.engine.component.detail;

import com.annimon.stream.function.Function;

import ru.zalvero.ng.model.server.DCResponse;

final class ErrorCodeMapper implements Function {

    private static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();


    private ErrorCodeMapper() {
    }


    public static Function getInstance() {
        return INSTANCE;
    }


    @Override
    public Object apply(Object o) {
        DCResponse.ErrorInfo errorInfo = (DCResponse.ErrorInfo) o;
        // A null code makes the Optional chain in RatingSubmitErrorHandler empty.
        return errorInfo.code;
    }

}
