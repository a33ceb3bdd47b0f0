package ru.zalvero.ng.engine.component;

import com.a.a.a.c;

import ru.zalvero.database.model.TreeNode;

/**
 * Stateless shared instance. A null node throws NullPointerException on delete.
 */
final class DeleteAction implements c<TreeNode> {

    private static final DeleteAction INSTANCE = new DeleteAction();
    private DeleteAction() {
    }

    public static c<TreeNode> getInstance() {
        return INSTANCE;
    }
    @Override
    public void accept(TreeNode treeNode) {
        treeNode.delete();
    }
}
