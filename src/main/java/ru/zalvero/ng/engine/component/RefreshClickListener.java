/*
 * A click listener for the vote card's refresh button that reloads the poll through refreshPoll,
 * which reports load errors with a snackbar.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	private final VoteComponent component;

	private RefreshClickListener(VoteComponent component) {
		this.component = component;
	}

	public static View.OnClickListener create(VoteComponent component) {
		return new RefreshClickListener(component);
	}

	@Override
	public void onClick(final View v) {
		component.refreshPoll();
	}
}
