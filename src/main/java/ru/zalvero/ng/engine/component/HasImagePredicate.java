/*
 * Shared stateless predicate that is true when an entity has an "image" parameter. chooseRooms
 * uses it to decide whether the rooms can be shown directly.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class HasImagePredicate implements Predicate {

  private static final HasImagePredicate INSTANCE = new HasImagePredicate();

  private HasImagePredicate() {}

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object o) {
    EntityObject n = (EntityObject) o;
    return n.hasParam("image");
  }
}
