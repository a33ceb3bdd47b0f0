/*
 * Adapts the API next-listener onto a PollListComponent: each emitted result is cast to
 * PollsListResponse and passed to the owner's onComplete.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.PollsListResponse;

final class ResultNextObserver implements ApiSubscriber.ApiNextListener {
	private final PollListComponent owner;

	private ResultNextObserver(PollListComponent owner) {this.owner = owner;}

	public static ApiSubscriber.ApiNextListener create(PollListComponent owner) {
		return new ResultNextObserver(owner);
	}

	@Override
	public void onNext(Object result) {
		// A result of any other type throws ClassCastException here.
		owner.onComplete((PollsListResponse) result);
	}
}
