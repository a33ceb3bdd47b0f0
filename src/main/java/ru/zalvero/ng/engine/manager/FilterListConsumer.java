/*
 * Consumer bound to one list at creation; each accepted FilterObject is handed with that same list
 * to ActionHandler.applyFilterList, so every item works against one list.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterListConsumer implements com.annimon.stream.function.Consumer {

    private final List list;

    private FilterListConsumer(List list) {
        this.list = list;
    }

    public static com.annimon.stream.function.Consumer of(List list) {
        return new FilterListConsumer(list);
    }

    @Override
    public void accept(Object item) {
        ActionHandler.applyFilterList(list, (FilterObject) item);
    }

}
