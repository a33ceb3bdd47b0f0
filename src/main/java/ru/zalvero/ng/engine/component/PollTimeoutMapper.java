/*
 * Turns each polling value into a poll request, after recording in the shared flag whether the
 * value is the initial -1.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Func1;

import ru.zalvero.util.ViewHelper;

final class PollTimeoutMapper implements Func1 {
  private final PollComponent poll;
  private final AtomicBoolean timedOut;
  private final View chartView;

  private PollTimeoutMapper(PollComponent poll, AtomicBoolean timedOut,
                            View chartView) {
    this.poll = poll;
    this.timedOut = timedOut;
    this.chartView = chartView;
  }

  public static Func1 create(PollComponent poll, AtomicBoolean atomicBoolean,
                                                                  View chartView) {
    return new PollTimeoutMapper(poll, atomicBoolean, chartView);
  }

  @Override public Object call(Object o) {
    final Long elapsedSeconds = (Long) o;

    // Reset on every value, so the flag is true only while the latest load started from -1;
    // PollErrorCallback reads it to decide on a message.
    timedOut.set(elapsedSeconds == -1L);
    if (timedOut.get()) {
      // Only the first load shows a progress indicator, in white; the 30 s refreshes reload
      // without one.
      final int color = chartView.getResources().getColor(android.R.color.white);
      ViewHelper.showProgressWithColor(chartView, color);
    }

    return poll.loadPoll();
  }
}
