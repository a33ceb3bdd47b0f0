/*
 * Provides one shared, stateless function that turns each cached TreeNode into a new EntityObject
 * wrapping it, for use in stream map calls.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.EntityObject;

/**
 * Wraps a cached node in the entity object that the collection shows.
 */
final class NodeToEntityFunction implements Function<TreeNode, EntityObject> {

    private static final NodeToEntityFunction INSTANCE = new NodeToEntityFunction();
    private NodeToEntityFunction() {
    }

    public static Function<TreeNode, EntityObject> getInstance() {
        return INSTANCE;
    }

    @Override
    public EntityObject apply(TreeNode node) {
        // Each call builds a new wrapper, so nothing is cached or shared between results.
        return new EntityObject(node);
    }
}
