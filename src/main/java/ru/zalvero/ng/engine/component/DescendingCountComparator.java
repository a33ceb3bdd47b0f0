/*
 * Orders poll choices by vote amount, largest first, so PollComponent places the biggest share at
 * slice index 0.
 */
package ru.zalvero.ng.engine.component;

import java.util.Comparator;

import ru.zalvero.ng.model.server.Poll;

final class DescendingCountComparator implements Comparator {
  private static final DescendingCountComparator instance =
      new DescendingCountComparator();

  private DescendingCountComparator() {
  }

  public static Comparator getInstance() {
    return instance;
  }

  @Override public int compare(Object lhs, Object rhs) {
    final Poll.PollChoice lc = (Poll.PollChoice) lhs;
    final Poll.PollChoice rc = (Poll.PollChoice) rhs;
    // Subtracting in reverse sorts descending: lhs 3 and rhs 7 give 4, so lhs goes after rhs.
    return rc.amount - lc.amount;
  }
}
