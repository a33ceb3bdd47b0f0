package ru.zalvero.ng.engine.component.event;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.DCResponse;
import ru.zalvero.ng.model.server.EventStatusResponse;

/**
 * Status failures are never shown to the user or retried. The cause, or else the server's error
 * message and code, is passed to timber.log.Timber.
 */
final class EventStatusErrorListener implements ApiSubscriber.ErrorCallback {

    private static final EventStatusErrorListener INSTANCE = new EventStatusErrorListener();

    private EventStatusErrorListener() {
    }

    public static ApiSubscriber.ErrorCallback getErrorListener() {
        return INSTANCE;
    }

    @Override
    public void onError(ApiSubscriber.ApiError error) {
        if (error.cause != null) {
            timber.log.Timber.e(error.cause);
        } else if (error.response != null) {
            EventStatusResponse response = (EventStatusResponse) error.response;
            if (response.error != null) {
                DCResponse.ErrorInfo errorInfo = response.error;
                // errorInfo.code must be an integral type to match %d.
                timber.log.Timber.e("Error: %s. Code: %d", errorInfo.message, errorInfo.code);
            }
        }
    }
}
