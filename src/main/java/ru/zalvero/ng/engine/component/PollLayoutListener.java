/*
 * On a global layout, stores the poll view's width in PollComponent.chartSize and then calls
 * layoutChart, which sizes the chart from that width, so the two steps must stay in this order.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;
import android.view.ViewTreeObserver;

final class PollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final PollComponent poll;
  private final View chartView;

  private PollLayoutListener(PollComponent poll, View chartView) {
    this.poll = poll;
    this.chartView = chartView;
  }

  public static ViewTreeObserver.OnGlobalLayoutListener create(PollComponent poll, View chartView) {
    return new PollLayoutListener(poll, chartView);
  }

  @Override public void onGlobalLayout() {
    poll.chartSize = chartView.getWidth();
    poll.layoutChart();
  }
}
