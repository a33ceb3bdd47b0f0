/*
 * Consumer that feeds each TreeNode it receives, along with the map captured at creation, to
 * EntityParser.putNode; one map serves every node this instance consumes.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class MapConsumer implements com.annimon.stream.function.Consumer {
    private final Map map;

    private MapConsumer(Map map) {
        // The reference is kept, not copied, so any effect putNode has on the map lands in the
        // caller's map.
        this.map = map;
    }

    public static com.annimon.stream.function.Consumer create(Map map) {
        return new MapConsumer(map);
    }

    @Override
    public void accept(Object input) {
        EntityParser.putNode(map, (ru.zalvero.database.model.TreeNode) input);
    }
}
