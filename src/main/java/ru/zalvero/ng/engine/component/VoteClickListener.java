/*
 * A click listener for the vote button that hands the tap to submitVote, which checks for a
 * selection before sending anything.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

final class VoteClickListener implements View.OnClickListener {
	private final VoteComponent component;

	private VoteClickListener(VoteComponent component) {
		this.component = component;
	}

	public static View.OnClickListener create(VoteComponent component) {
		return new VoteClickListener(component);
	}

	@Override
	public void onClick(View v) {
		component.submitVote();
	}
}
