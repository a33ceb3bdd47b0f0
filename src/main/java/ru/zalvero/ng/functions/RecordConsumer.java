package ru.zalvero.ng.functions;

import com.a.a.a.c;

import ru.zalvero.database.model.Filter;

/**
 * Hands each Filter to EntityParser.addFilter for the target Filter fixed at creation.
 */
final class RecordConsumer implements c {
    private final Filter target;

    private RecordConsumer(Filter target) {
        this.target = target;
    }

    public static c create(Filter target) {
        return new RecordConsumer(target);
    }

    @Override
    public void accept(Object o) {
        EntityParser.addFilter(target, (Filter) o);
    }
}
