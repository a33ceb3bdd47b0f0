/*
 * Shared, stateless error handler for mark-count requests; any failure shows the generic
 * server-error snackbar, and the counts already shown stay as they were.
 */
package ru.zalvero.ng.engine.component.event;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class MarksErrorListener implements ApiSubscriber.ErrorCallback {

    private static final MarksErrorListener INSTANCE = new MarksErrorListener();

    private MarksErrorListener() {
    }

    public static ApiSubscriber.ErrorCallback getErrorListener() {
        return INSTANCE;
    }

    @Override
    public void onError(ApiSubscriber.ApiError error) {
        SnackbarHelper.error(R.string.error_server_error);
    }
}
