/*
 * Shared, stateless error handler for the fire request; any failure, whatever its cause or
 * response, shows the generic server-error snackbar.
 */
package ru.zalvero.ng.engine.component.event;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class FireErrorListener implements ApiSubscriber.ErrorCallback {

    private static final FireErrorListener INSTANCE = new FireErrorListener();

    private FireErrorListener() {
    }

    public static ApiSubscriber.ErrorCallback getErrorListener() {
        return INSTANCE;
    }

    @Override
    public void onError(ApiSubscriber.ApiError error) {
        SnackbarHelper.error(R.string.error_server_error);
    }
}
