/*
 * Stream predicate that casts each item to EntityObject and keeps it when the owner ItemPresenter
 * accepts it. Items of any other type throw ClassCastException.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class ItemFilter implements Predicate {

    private final ItemPresenter owner;

    private ItemFilter(ItemPresenter owner) {
        this.owner = owner;
    }

    public static Predicate of(ItemPresenter owner) {
        return new ItemFilter(owner);
    }

    @Override
    public boolean test(Object item) {
        return owner.accepts((EntityObject) item);
    }
}
