/*
 * Stream Consumer that passes each element, cast to DataItemHolder, to EntityParser.addItem
 * together with the EntityParser fixed at creation.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.DataItemHolder;

final class ValidItemConsumer implements Consumer {
    private final EntityParser parent;

    private ValidItemConsumer(EntityParser parent) {
        this.parent = parent;
    }

    public static Consumer create(EntityParser parent) {
        return new ValidItemConsumer(parent);
    }

    @Override
    public void accept(Object o) {
        EntityParser.addItem(parent, (DataItemHolder) o);
    }
}
