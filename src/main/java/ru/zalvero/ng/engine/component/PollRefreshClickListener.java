/*
 * Expand click that restarts polling: startPolling cancels the old chain, and the new one loads at
 * once with progress and error messages.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

final class PollRefreshClickListener implements View.OnClickListener {
  private final PollComponent poll;

  private PollRefreshClickListener(PollComponent poll) {
    this.poll = poll;
  }

  public static View.OnClickListener create(PollComponent poll) {
    return new PollRefreshClickListener(poll);
  }

  @Override public void onClick(View v) {
    poll.pollSubscription = poll.startPolling();
  }
}
