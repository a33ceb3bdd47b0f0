/*
 * Consumer that holds one list and passes it, with each accepted ViewComponentObject, to
 * ActionHandler.applyViewFilters; inputs of another type fail the cast with ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import com.annimon.stream.function.Consumer;

import ru.zalvero.database.object.ViewComponentObject;

final class FilterListConsumerTwo implements Consumer {

    private final List list;

    private FilterListConsumerTwo(List list) {
        this.list = list;
    }

    public static Consumer of(List list) {
        return new FilterListConsumerTwo(list);
    }

    @Override
    public void accept(Object item) {
        ActionHandler.applyViewFilters(list, (ViewComponentObject) item);
    }

}
