/*
 * Maps a TreeNode to its boxed isValid result; EntityComponent.refreshEntity uses it to skip
 * reloading entities whose model is invalid.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.model.TreeNode;

final class ValidityFunction implements Function {

  private static final ValidityFunction INSTANCE = new ValidityFunction();

  private ValidityFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object o) {
    TreeNode n = (TreeNode) o;
    return n.isValid();
  }
}
