/*
 * An error callback for sending a vote that updates the vote card and shows one snackbar. With a
 * parsed server error, codes 1 and 2 switch the card to its empty state with the no-active-votes
 * message and report voting closed. Any other code keeps the choices visible and reports a server
 * error. Without a parsed error, the choices stay, and the message is no connection for
 * NoConnectionException and server error otherwise.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;

import org.zalvero.optimization.R;

final class VoteErrorHandler implements ApiSubscriber.ErrorCallback {
	private final VoteComponent component;

	private VoteErrorHandler(VoteComponent voteComponent) {
		this.component = voteComponent;
	}

	public static ApiSubscriber.ErrorCallback create(VoteComponent voteComponent) {
		return new VoteErrorHandler(voteComponent);
	}

	@Override
	public void onError(ApiSubscriber.ApiError apiError) {
		int messageId = R.string.server_error;
		if (apiError.errorResponse != null) {
			// server error codes 1 and 2 are reported as closed voting
			boolean alreadyVoted = apiError.errorResponse.error.code == 1
					|| apiError.errorResponse.error.code == 2;
			component.setNoActiveVotes(!alreadyVoted);
			messageId = alreadyVoted ? R.string.voting_closed : R.string.server_error;
		} else {
			component.setNoActiveVotes(true);
			messageId = apiError.cause instanceof ZalveroApiManager.NoConnectionException ? R.string.no_connection : messageId;
		}
		SnackbarHelper.showInfo(messageId);
	}
}
