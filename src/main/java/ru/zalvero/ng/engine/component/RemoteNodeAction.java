package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.TreeNode;

/**
 * Deletes a cached remote node with everything it references, so the loaded entities replace it.
 */
final class RemoteNodeAction implements Consumer<TreeNode> {

    private static final RemoteNodeAction INSTANCE = new RemoteNodeAction();
    private RemoteNodeAction() {
    }

    public static Consumer<TreeNode> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(TreeNode node) {
        node.delete();
    }
}
