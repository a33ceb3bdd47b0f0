/*
 * Consumer capturing an EntityParser and a raw Map. Each input is cast to TreeNode and passed with
 * both to EntityParser.consumeMapped, so the same Map instance is shared across every node of the
 * pass.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class MapCursorConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;
    private final Map map;

    private MapCursorConsumer(EntityParser service, Map map) {
        this.service = service;
        this.map = map;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser, Map map) {
        return new MapCursorConsumer(entityParser, map);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeMapped(service, map, (ru.zalvero.database.model.TreeNode) input);
    }
}
