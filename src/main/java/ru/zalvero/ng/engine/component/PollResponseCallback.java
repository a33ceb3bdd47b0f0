/*
 * Passes each successful poll answer, already on the main thread, to PollComponent.bindPoll, which
 * ignores a null or empty one.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.PollsResponse;

final class PollResponseCallback implements ApiSubscriber.ApiNextListener {
  private final PollComponent poll;

  private PollResponseCallback(PollComponent poll) {
    this.poll = poll;
  }

  public static ApiSubscriber.ApiNextListener create(PollComponent poll) {
    return new PollResponseCallback(poll);
  }

  @Override public void onNext(Object data) {
    poll.bindPoll((PollsResponse) data);
  }
}
