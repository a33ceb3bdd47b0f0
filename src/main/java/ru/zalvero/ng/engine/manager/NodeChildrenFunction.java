/*
 * Stateless singleton function that casts its input to TreeNode and returns that node's children;
 * input of any other type throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.database.model.TreeNode;

final class NodeChildrenFunction implements com.annimon.stream.function.Function {
    private static final NodeChildrenFunction instance = new NodeChildrenFunction();

    private NodeChildrenFunction() {}

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(final Object target) {
        return ((TreeNode)target).getChildren();
    }
}
