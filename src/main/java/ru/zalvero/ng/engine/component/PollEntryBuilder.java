/*
 * Turns each sorted poll choice into one pie slice, its color and one label used by both chart and
 * legend, writing into lists and a counter owned by PollComponent.populateChart. The first choice
 * it receives, the largest, also sets the chart's center text and its color.
 */
package ru.zalvero.ng.engine.component;

import android.graphics.Color;

import com.annimon.stream.function.Consumer;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.zalvero.ui.widget.LegendBuilder;
import ru.zalvero.ng.model.server.Poll;

final class PollEntryBuilder implements Consumer {
  private final PollComponent poll;
  private final AtomicInteger total;
  private final AtomicInteger index;
  private final PieDataSet dataSet;
  private final List labels;
  private final List legendItems;

  private PollEntryBuilder(PollComponent poll, AtomicInteger total,
                           AtomicInteger index, PieDataSet dataSet, List labels, List legendItems) {
    this.poll = poll;
    this.total = total;
    this.index = index;
    this.dataSet = dataSet;
    this.labels = labels;
    this.legendItems = legendItems;
  }

  public static Consumer create(PollComponent poll, AtomicInteger total,
                                                        AtomicInteger index, PieDataSet dataSet,
                                                        List labels, List legendItems) {
    return new PollEntryBuilder(poll, total, index, dataSet, labels, legendItems);
  }

  @Override public void accept(Object o) {
    final Poll.PollChoice choice = (Poll.PollChoice) o;

    // Color.parseColor throws IllegalArgumentException for a string it cannot read, which ends
    // building the chart.
    int color = Color.parseColor(choice.color.hex);
    final int totalAmount = total.get();
    // A poll without votes shows 0% instead of dividing by zero
    final int p = totalAmount == 0 ? 0 : Math.round(choice.amount * 100 / totalAmount);
    if (index.get() == 0) {
      poll.viewBinding.pieChart.setCenterText(String.valueOf(p).concat("%"));
      poll.viewBinding.pieChart.setCenterTextColor(color);
    }

    // getAndIncrement gives this slice the next x index and advances the counter, so index 0 is
    // seen only by the first choice.
    dataSet.addEntry(new Entry(choice.amount, index.getAndIncrement()));
    dataSet.addColor(color);

    final String name = choice.choice.concat(" (").concat(String.valueOf(p))
                                           .concat("%)");
    labels.add(name);

    legendItems.add(new LegendBuilder.LegendItem(color, name));
  }
}
