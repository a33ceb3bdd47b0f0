/*
 * Adapts the API error callback onto a PollListComponent, handing each error object unchanged to
 * the owner's onError.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;

final class ErrorResultObserver implements ApiSubscriber.ErrorCallback {
	private final PollListComponent owner;

	private ErrorResultObserver(PollListComponent owner) {this.owner = owner;}

	/**
	 * Each call creates a new adapter bound to the given owner.
	 */
	public static ApiSubscriber.ErrorCallback create(PollListComponent owner) {
		return new ErrorResultObserver(owner);
	}

	@Override
	public void onError(ApiSubscriber.ApiError error) {
		owner.onError(error);
	}
}
