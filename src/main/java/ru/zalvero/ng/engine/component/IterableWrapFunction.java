package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.List;

/**
 * Wraps a List with Stream.of for getChildRooms; any other input fails the cast.
 */
final class IterableWrapFunction implements Function {

  private static final IterableWrapFunction INSTANCE = new IterableWrapFunction();

  private IterableWrapFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return Stream.of((List) o);
  }
}
