package ru.zalvero.ng.functions;

import com.a.a.a.c;

import ru.zalvero.database.model.DataItemHolder;
import ru.zalvero.database.model.Param;

/**
 * Adds each element to the DataItemHolder target as a Param; other types fail the cast.
 */
final class BucketConsumer implements c {
    private final DataItemHolder target;

    private BucketConsumer(DataItemHolder target) {
        this.target = target;
    }

    public static c create(DataItemHolder target) {
        return new BucketConsumer(target);
    }

    @Override
    public void accept(Object o) {
        target.addParam((Param) o);
    }
}
