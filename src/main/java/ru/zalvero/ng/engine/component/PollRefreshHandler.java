/*
 * An error callback for loading a poll. It always removes the progress overlay and switches the
 * vote card to its empty state with the refresh message. Only when it was built for a manual
 * refresh does it also show a snackbar. That snackbar says no connection when the cause is
 * NoConnectionException, and reports a server error otherwise.
 */
package ru.zalvero.ng.engine.component;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.util.ViewHelper;

final class PollRefreshHandler implements ApiSubscriber.ErrorCallback {
	private final VoteComponent component;
	private final boolean showErrors;

	private PollRefreshHandler(VoteComponent component, boolean manualRefresh) {
		this.component = component;
		this.showErrors = manualRefresh;
	}

	public static ApiSubscriber.ErrorCallback create(VoteComponent component, boolean manualRefresh) {
		return new PollRefreshHandler(component, manualRefresh);
	}

	@Override
	public void onError(ApiSubscriber.ApiError apiError) {
		ViewHelper.hideProgress(component.viewHolder.container);
		component.setEmptyMessage(false, R.string.refresh);
		if (!showErrors) {
			return;
		}
		int messageId = apiError.cause instanceof ZalveroApiManager.NoConnectionException
				? R.string.no_connection
				: R.string.server_error;
		SnackbarHelper.showInfo(messageId);
	}
}
