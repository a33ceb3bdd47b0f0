/*
 * Shared error callback for sending a question. It shows a no-connection message when the error's
 * cause is ZalveroApiManager.NoConnectionException, and a generic server-error message in every
 * other case.
 */
package ru.zalvero.ng.engine.component;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class QuestionErrorHandler implements ApiSubscriber.ErrorCallback {

    private static final QuestionErrorHandler INSTANCE;

    static {
        INSTANCE = new QuestionErrorHandler();
    }

    private QuestionErrorHandler() {
    }

    public static ApiSubscriber.ErrorCallback get() {
        return QuestionErrorHandler.INSTANCE;
    }

    /**
     * The message is chosen from the type of the cause only. The error's other details are not
     * shown.
     */
    public void onError(final ApiSubscriber.ApiError apiError) {
        final int resId = (apiError.cause instanceof ZalveroApiManager.NoConnectionException) ? R.string.no_connection : R.string.server_error;
        SnackbarHelper.showInfo(resId);
    }
}
