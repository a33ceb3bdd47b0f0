package ru.zalvero.ng.functions;

import com.a.a.a.c;

import ru.zalvero.database.model.DataItemHolder;

/**
 * Passes each DataItemHolder to EntityParser.addItem with the parent fixed at creation.
 */
final class ValidItemConsumer implements c {
    private final EntityParser parent;

    private ValidItemConsumer(EntityParser parent) {
        this.parent = parent;
    }

    public static c create(EntityParser parent) {
        return new ValidItemConsumer(parent);
    }

    @Override
    public void accept(Object o) {
        EntityParser.addItem(parent, (DataItemHolder) o);
    }
}
