package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

import ru.zalvero.database.object.EntityObject;

/**
 * Passes each item to owner.accepts. Items must be EntityObject.
 */
final class ItemFilter implements i {

    private final ItemPresenter owner;

    private ItemFilter(ItemPresenter owner) {
        this.owner = owner;
    }

    public static i of(ItemPresenter owner) {
        return new ItemFilter(owner);
    }

    @Override
    public boolean test(Object item) {
        return owner.accepts((EntityObject) item);
    }
}
