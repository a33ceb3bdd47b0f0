/*
 * Predicate matching entities whose generatedId equals that of the component's startPlace. It
 * reads startPlace on each test, so startPlace must be non-null; onFloorImageReady checks that
 * first.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class StartPlacePredicate implements Predicate {

  private final IndoorComponent component;

  private StartPlacePredicate(IndoorComponent component) {
    this.component = component;
  }

  public static Predicate of(IndoorComponent component) {
    return new StartPlacePredicate(component);
  }

  @Override
  public boolean test(Object o) {
    EntityObject n = (EntityObject) o;
    return n.getGeneratedId() == component.startPlace.getGeneratedId();
  }
}
