package ru.zalvero.ng.functions;

import java.util.Map;

/**
 * Every TreeNode passed in goes to the same map instance given at creation.
 */
final class MapConsumer implements com.a.a.a.c {
    private final Map map;

    private MapConsumer(Map map) {
        this.map = map;
    }

    public static com.a.a.a.c create(Map map) {
        return new MapConsumer(map);
    }

    @Override
    public void accept(Object input) {
        // Input must be a TreeNode, or the cast throws ClassCastException.
        EntityParser.putNode(map, (ru.zalvero.database.model.TreeNode) input);
    }
}
