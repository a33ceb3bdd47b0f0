/*
 * Predicate matching entities whose generatedId equals that of the entity given at creation;
 * selectRoom uses it to find a room among its parent's children.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class SameIdPredicate implements Predicate {

  private final EntityObject entity;

  private SameIdPredicate(EntityObject entity) {
    this.entity = entity;
  }

  public static Predicate of(EntityObject entity) {
    return new SameIdPredicate(entity);
  }

  @Override
  public boolean test(Object o) {
    EntityObject n = (EntityObject) o;
    return n.getGeneratedId() == entity.getGeneratedId();
  }
}
