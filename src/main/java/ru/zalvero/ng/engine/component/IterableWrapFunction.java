package ru.zalvero.ng.engine.component;

import com.a.a.a.d;
import com.a.a.m;

import java.util.List;

/**
 * Wraps a List with m.a for getChildRooms; any other input fails the cast.
 */
final class IterableWrapFunction implements d {

  private static final IterableWrapFunction INSTANCE = new IterableWrapFunction();

  private IterableWrapFunction() {}

  public static d getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return m.a((List) o);
  }
}
