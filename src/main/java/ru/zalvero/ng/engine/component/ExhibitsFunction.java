/*
 * Shared stateless function that maps an entity to its other entities of type "exhibit".
 * getChildRooms flattens these lists across the current room's children.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.object.EntityObject;

final class ExhibitsFunction implements Function {

  private static final ExhibitsFunction INSTANCE = new ExhibitsFunction();

  private ExhibitsFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ((EntityObject) o).getOtherEntitiesOfType("exhibit");
  }
}
