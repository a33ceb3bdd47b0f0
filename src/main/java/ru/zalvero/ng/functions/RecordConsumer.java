/*
 * Stream Consumer that passes each element, cast to Filter, to EntityParser.addFilter with the
 * Filter fixed at creation as first argument.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.model.Filter;

final class RecordConsumer implements Consumer {
    private final Filter target;

    private RecordConsumer(Filter target) {
        this.target = target;
    }

    public static Consumer create(Filter target) {
        return new RecordConsumer(target);
    }

    @Override
    public void accept(Object o) {
        EntityParser.addFilter(target, (Filter) o);
    }
}
