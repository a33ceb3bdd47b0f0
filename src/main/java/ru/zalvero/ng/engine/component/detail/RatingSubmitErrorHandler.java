/*
 * Error callback for a rating submission that extracts a server error code, if the failed response
 * carries one, and reports it through RatingResultHandler or through a generic server-error
 * snackbar.
 */
package ru.zalvero.ng.engine.component.detail;

import com.annimon.stream.Optional;

import ru.zalvero.network.ApiSubscriber;

final class RatingSubmitErrorHandler implements ApiSubscriber.ErrorCallback {

    private final ObjectDetailComponent owner;


    private RatingSubmitErrorHandler(ObjectDetailComponent owner) {
        this.owner = owner;
    }


    public static ApiSubscriber.ErrorCallback create(ObjectDetailComponent owner) {
        return new RatingSubmitErrorHandler(owner);
    }


    @Override
    public void onError(ApiSubscriber.ApiError error) {
        // Each map wraps its result with ofNullable, so a null response, error or code leaves the
        // Optional empty. ServerErrorReporter then runs. Otherwise the Integer code goes to
        // RatingResultHandler.
        Optional.ofNullable(error.response)
                .map(ErrorExtractor.getInstance())
                .map(ErrorCodeMapper.getInstance())
                .executeIfAbsent(ServerErrorReporter.getInstance())
                .ifPresent(RatingResultHandler.create(owner));
    }

}
