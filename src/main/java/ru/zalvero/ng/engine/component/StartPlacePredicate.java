package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

import ru.zalvero.database.object.EntityObject;

/**
 * Compares generated ids with component.startPlace as it is at test time, so startPlace must be
 * non-null.
 */
final class StartPlacePredicate implements i {

  private final IndoorComponent component;

  private StartPlacePredicate(IndoorComponent component) {
    this.component = component;
  }

  public static i of(IndoorComponent component) {
    return new StartPlacePredicate(component);
  }

  @Override
  public boolean test(Object o) {
    EntityObject n = (EntityObject) o;
    return n.getGeneratedId2() == component.startPlace.getGeneratedId2();
  }
}
