/*
 * Shared stateless function that maps a DCObject to its getId value; it turns event entities into
 * an id list.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.DCObject;

final class IdFunction implements Function {

  private static final IdFunction INSTANCE = new IdFunction();

  private IdFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ((DCObject) o).getId();
  }
}
