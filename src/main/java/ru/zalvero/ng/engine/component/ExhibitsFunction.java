package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import ru.zalvero.database.object.EntityObject;

/**
 * Maps an entity to its related exhibit entities; used by getChildRooms.
 */
final class ExhibitsFunction implements d {

  private static final ExhibitsFunction INSTANCE = new ExhibitsFunction();

  private ExhibitsFunction() {}

  public static d getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    return ((EntityObject) o).getOtherEntitiesOfType("exhibit");
  }
}
