package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

import ru.zalvero.database.model.TreeNode;

/**
 * Maps a TreeNode to its isValid result; one shared stateless instance serves every caller.
 */
final class ValidityFunction implements d {

  private static final ValidityFunction INSTANCE = new ValidityFunction();

  private ValidityFunction() {}

  public static d getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    TreeNode n = (TreeNode) o;
    return n.isValid();
  }
}
