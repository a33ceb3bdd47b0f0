/*
 * One shared, stateless consumer that calls delete on each TreeNode it receives, usable as a
 * forEach action over nodes.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.TreeNode;

final class DeleteAction implements Consumer<TreeNode> {

    private static final DeleteAction INSTANCE = new DeleteAction();
    private DeleteAction() {
    }

    public static Consumer<TreeNode> getInstance() {
        return INSTANCE;
    }
    @Override
    public void accept(TreeNode treeNode) {
        treeNode.delete();
    }
}
