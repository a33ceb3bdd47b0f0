/*
 * Stream Consumer that adds each element, cast to Param, to the DataItemHolder fixed at creation
 * through its addParam; a non-Param element throws ClassCastException.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.DataItemHolder;
import ru.zalvero.database.model.Param;

final class BucketConsumer implements Consumer {
    private final DataItemHolder target;

    private BucketConsumer(DataItemHolder target) {
        this.target = target;
    }

    public static Consumer create(DataItemHolder target) {
        return new BucketConsumer(target);
    }

    @Override
    public void accept(Object o) {
        target.addParam((Param) o);
    }
}
