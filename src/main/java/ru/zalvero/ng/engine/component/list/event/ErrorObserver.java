/*
 * Error callback for the current-events request. It forwards the error's cause to the component's
 * onError, then shows a server-error warning snackbar.
 */
package ru.zalvero.ng.engine.component.list.event;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

final class ErrorObserver implements ApiSubscriber.ErrorCallback {
	private final CurrentEventsListComponent component;

	private ErrorObserver(CurrentEventsListComponent component) {this.component = component;}

	public static ApiSubscriber.ErrorCallback create(CurrentEventsListComponent component) {
		return new ErrorObserver(component);
	}

	@Override
	public void onError(ApiSubscriber.ApiError error) {
		// Only the cause is passed on, not the ApiError wrapper itself.
		component.onError(error.cause);
		SnackbarHelper.showWarning(R.string.error_server_error);
	}
}
