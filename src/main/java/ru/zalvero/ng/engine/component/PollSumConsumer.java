/*
 * Adds each choice's amount to a counter owned by the caller; PollComponent runs it as a peek, so
 * the total covers all choices before any percentage is computed.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

import ru.zalvero.ng.model.server.Poll;

final class PollSumConsumer implements Consumer {
  private final AtomicInteger sum;

  private PollSumConsumer(AtomicInteger sum) {
    this.sum = sum;
  }

  public static Consumer create(AtomicInteger atomicInteger) {
    return new PollSumConsumer(atomicInteger);
  }

  @Override public void accept(Object o) {
    final Poll.PollChoice choice = (Poll.PollChoice) o;
    sum.addAndGet(choice.amount);
  }
}
