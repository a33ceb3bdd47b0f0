/*
 * One shared, stateless function that wraps each TreeNode in a new EntityObject, so a stream of
 * nodes can be mapped to records.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.EntityObject;

final class ToRecordFunction implements Function<TreeNode, EntityObject> {

    private static final ToRecordFunction INSTANCE = new ToRecordFunction();
    private ToRecordFunction() {
    }

    public static Function<TreeNode, EntityObject> getInstance() {
        return INSTANCE;
    }
    @Override
    public EntityObject apply(TreeNode node) {
        return new EntityObject(node);
    }
}
