/*
 * Handles a failed poll load by hiding the progress indicator and collapsing the view; a message
 * appears only while the flag last set by PollTimeoutMapper is true, so failed 30 s refreshes stay
 * silent.
 */
package ru.zalvero.ng.engine.component;

import java.util.concurrent.atomic.AtomicBoolean;

import org.zalvero.optimization.R;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.util.ViewHelper;

final class PollErrorCallback implements ApiSubscriber.ErrorCallback {
  private final PollComponent poll;
  private final AtomicBoolean showError;

  private PollErrorCallback(PollComponent poll, AtomicBoolean showError) {
    this.poll = poll;
    this.showError = showError;
  }

  public static ApiSubscriber.ErrorCallback create(PollComponent poll, AtomicBoolean showError) {
    return new PollErrorCallback(poll, showError);
  }

  @Override public void onError(ApiSubscriber.ApiError apiError) {
    ViewHelper.hideProgress(poll.viewBinding.getRoot());
    poll.viewBinding.setExpanded(false);

    if (showError.get()) {
      // A NoConnectionException cause gets the no-connection text; any other error, including one
      // without a cause, gets the server error text.
      int id = apiError.cause instanceof ZalveroApiManager.NoConnectionException
          ? R.string.no_connection : R.string.server_error;
      SnackbarHelper.showInfo(id);
    }
  }
}
