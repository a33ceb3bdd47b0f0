/*
 * A success callback for a single-poll request that casts the response to PollsResponse and hands
 * it to the vote component to render. bindPoll itself ignores null or empty responses.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.PollsResponse;

final class PollDataHandler implements ApiSubscriber.ApiNextListener {
	private final VoteComponent component;

	private PollDataHandler(VoteComponent voteComponent) {
		this.component = voteComponent;
	}

	public static ApiSubscriber.ApiNextListener create(VoteComponent voteComponent) {
		return new PollDataHandler(voteComponent);
	}

	@Override
	public void onNext(Object response) {
		component.bindPoll((PollsResponse) response);
	}
}
