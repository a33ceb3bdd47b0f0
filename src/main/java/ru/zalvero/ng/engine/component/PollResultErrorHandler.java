/*
 * A single shared error callback for the poll results request that only shows a snackbar. It
 * chooses the no-connection message when the cause is NoConnectionException, and the server-error
 * message for any other failure.
 */
package ru.zalvero.ng.engine.component;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class PollResultErrorHandler implements ApiSubscriber.ErrorCallback {
	private static final PollResultErrorHandler INSTANCE = new PollResultErrorHandler();

	private PollResultErrorHandler() {
	}

	public static ApiSubscriber.ErrorCallback getInstance() {
		return INSTANCE;
	}

	@Override
	public void onError(ApiSubscriber.ApiError apiError) {
		int messageId = apiError.cause instanceof ZalveroApiManager.NoConnectionException ? R.string.no_connection : R.string.server_error;
		SnackbarHelper.showInfo(messageId);
	}
}
