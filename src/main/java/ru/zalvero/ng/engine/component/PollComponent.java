/*
 * Shows one poll's result as a pie chart with a legend and reloads it every 30 seconds. createView
 * inflates the layout, lets a layout listener size the chart, and starts polling; each answer goes
 * through PollResponseCallback into bindPoll, or to PollErrorCallback. onPause stops polling,
 * onResume and the expand button restart it. The fields are package-private because the helper
 * listeners and callbacks read and set them.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.zalvero.optimization.R;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.app.databinding.VoteResultEntityBinding;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.gallery.item.BaseNoteComponent;
import ru.zalvero.ng.model.server.Poll;
import ru.zalvero.ng.model.server.PollsResponse;
import ru.zalvero.ui.widget.LegendBuilder;
import ru.zalvero.util.ViewHelper;

public class PollComponent extends BaseNoteComponent {
  /**
   * Set by createView; startPolling, bindPoll and the chart methods read it, so createView has to
   * run before them.
   */
  VoteResultEntityBinding viewBinding;
  /**
   * Width of the poll view in pixels, written by PollLayoutListener just before it calls
   * layoutChart.
   */
  int chartSize;
  /**
   * The running poll chain, kept so a restart or pause can unsubscribe it.
   */
  Subscription pollSubscription;

  public PollComponent(ComponentObject componentObject, BaseComponent parent) {
    super(componentObject, parent);
  }

  @Override public View createView(Context context, ViewGroup parent) {
    viewBinding =
        VoteResultEntityBinding.inflate(LayoutInflater.from(context), parent, false);
    final View view = viewBinding.getRoot();
    ViewHelper.addGlobalLayoutListenerOnce(view,
                                                          PollLayoutListener.create(
                                                              this, view));

    viewBinding.setExpandListener(PollRefreshClickListener.create(this));

    pollSubscription = startPolling();

    return view;
  }

  final Observable<Response<PollsResponse>> loadPoll() {
    return ZalveroApiManager.getPolls(entity.getInt("pollId"))
                           .observeOn(AndroidSchedulers.mainThread());
  }

  private ApiSubscriber<PollsResponse> createResponseCallback(
      final AtomicBoolean showError) {
    // Both callbacks run on the main thread; the error one shares showError with PollTimeoutMapper
    // to decide whether to show a message.
    return new ApiSubscriber<>(
        PollResponseCallback.create(this),
        PollErrorCallback.create(this, showError)
    );
  }

  final Subscription startPolling() {
    // Cancelling first keeps one polling chain per component, however often a restart comes in.
    if (pollSubscription != null) {
      pollSubscription.unsubscribe();
    }

    // Shared with the mapper, which sets it true only for the initial -1 value, and read by the
    // error callback when an error arrives.
    final AtomicBoolean timedOut = new AtomicBoolean();

    final View view = viewBinding.getRoot();
    // -1 is emitted first and marks the initial load
    return Observable.interval(30, TimeUnit.SECONDS, Schedulers.io())
                                  .startWith(-1L)
                                  .flatMap(PollTimeoutMapper.create(this, timedOut,
                                                                             view))
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(createResponseCallback(timedOut));
  }

  void bindPoll(final PollsResponse pollsResponse) {
    // A null answer or one with no polls changes nothing and leaves any progress indicator
    // showing; otherwise only the first poll is shown.
    if (pollsResponse != null && !pollsResponse.polls.isEmpty()) {
      Poll poll = pollsResponse.polls.get(0);
      viewBinding.setTitle(poll.question);
      viewBinding.setExpanded(true);
      populateChart(poll.choices);

      ViewHelper.hideProgress(viewBinding.getRoot());
    }
  }

  final void layoutChart() {
    // The chart takes 5/8 of the view width: 800 px gives a 500 px square with 100 px center text.
    int size = chartSize * 5 / 8;
    viewBinding.pieChart.getLegend().setEnabled(false);

    final ViewGroup.LayoutParams layoutParams = viewBinding.pieChart.getLayoutParams();
    layoutParams.width = size;
    layoutParams.height = size;

    viewBinding.pieChart.setLayoutParams(layoutParams);
    viewBinding.pieChart.setDrawSliceText(false);
    viewBinding.pieChart.setDescription("");
    // 5th part of chart size
    viewBinding.pieChart.setCenterTextSizePixels(size / 5);

    TypedValue value = new TypedValue();
    viewBinding.getRoot().getResources().getValue(R.dimen.text_line_spacing,
                                                             value, true);
    float holeRadius = value.getFloat();
    viewBinding.pieChart.setHoleRadius(holeRadius);
    viewBinding.pieChart.setRotationEnabled(false);
  }

  private void populateChart(List<Poll.PollChoice> choices) {
    viewBinding.legendContainer.removeAllViews();

    final PieDataSet pieDataSet = new PieDataSet(null, "");
    final ArrayList<String> piePartsNames = new ArrayList<>();
    pieDataSet.resetColors();
    pieDataSet.setDrawValues(false);

    final ArrayList<LegendBuilder.LegendItem> legendItems = new ArrayList<>();
    final AtomicInteger totalAmount = new AtomicInteger(0);

    final AtomicInteger entryIndex = new AtomicInteger(0);

    // peek adds every amount before sorted hands out its first element, since sorting needs the
    // whole list, so totalAmount is final when PollEntryBuilder reads it.
    com.annimon.stream.Stream.of(choices)
               .peek(PollSumConsumer.create(totalAmount))
               .sorted(DescendingCountComparator.getInstance())
               .forEach(PollEntryBuilder.create(this, totalAmount,
                                                          entryIndex, pieDataSet,
                                                          piePartsNames, legendItems));

    // Labels and entries were added in the same order, so label i names slice i.
    final PieData chartData = new PieData(piePartsNames, pieDataSet);
    viewBinding.pieChart.setData(chartData);
    viewBinding.pieChart.invalidate();

    viewBinding.legendContainer.addView(
        LegendBuilder.create(viewBinding.getRoot().getContext())
                                .addElements(legendItems).buildLayout());
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pollSubscription != null) {
      pollSubscription.unsubscribe();
    }
    // Restarting emits -1 again, so returning to the screen reloads at once with progress and
    // error messages.
    pollSubscription = startPolling();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the 30 s ticks and pending replies, so the view is no longer updated while paused.
    if (pollSubscription != null) {
      pollSubscription.unsubscribe();
    }
  }
}
