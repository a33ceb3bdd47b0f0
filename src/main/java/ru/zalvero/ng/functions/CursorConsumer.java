/*
 * Consumer bound to one Group. Each input is cast to TreeNode and handed with that Group to
 * EntityParser.addGroupCursor, so the same Group passed to of is reused for every accepted node,
 * in delivery order.
 */
package ru.zalvero.ng.functions;

final class CursorConsumer implements com.annimon.stream.function.Consumer {
    private final ru.zalvero.database.model.Group cursor;

    private CursorConsumer(ru.zalvero.database.model.Group cursor) {
        this.cursor = cursor;
    }

    public static com.annimon.stream.function.Consumer of(ru.zalvero.database.model.Group group) {
        return new CursorConsumer(group);
    }

    @Override
    public void accept(Object input) {
        EntityParser.addGroupCursor(cursor, (ru.zalvero.database.model.TreeNode) input);
    }
}
