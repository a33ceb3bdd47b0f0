/*
 * Stream Consumer that adds each element, cast to Param, to the DataItem fixed at creation through
 * addParam, in the order the stream supplies them.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.DataItem;
import ru.zalvero.database.model.Param;

final class ItemConsumer implements Consumer {
    private final DataItem target;

    private ItemConsumer(DataItem target) {
        this.target = target;
    }

    public static Consumer create(DataItem target) {
        return new ItemConsumer(target);
    }

    @Override
    public void accept(Object o) {
        target.addParam((Param) o);
    }
}
