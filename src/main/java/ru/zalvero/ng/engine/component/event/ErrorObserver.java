/*
 * Error callback shared by every next-event request: whatever the ApiError holds, it shows the
 * server-error snackbar message. A single instance is enough because the callback keeps no state
 * between requests.
 */
package ru.zalvero.ng.engine.component.event;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class ErrorObserver implements ApiSubscriber.ErrorCallback {

    private static final ErrorObserver INSTANCE = new ErrorObserver();

    private ErrorObserver() {}

    public static ApiSubscriber.ErrorCallback getInstance() {
        return INSTANCE;
    }

    @Override public void onError(ApiSubscriber.ApiError error) {
        SnackbarHelper.error(R.string.error_server_error);
    }

}
