package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

import ru.zalvero.database.object.EntityObject;

/**
 * Checks only that an "image" param exists, not that its value is nonzero.
 */
final class HasImagePredicate implements i {

  private static final HasImagePredicate INSTANCE = new HasImagePredicate();

  private HasImagePredicate() {}

  public static i getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object o) {
    EntityObject n = (EntityObject) o;
    return n.hasParam("image");
  }
}
