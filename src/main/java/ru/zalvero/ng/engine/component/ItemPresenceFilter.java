/*
 * Stateless predicate, shared through one INSTANCE, that casts each item to EntityObject and keeps
 * those that ItemPresenter.isPresent approves.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

import ru.zalvero.database.object.EntityObject;

final class ItemPresenceFilter implements Predicate {

    private static final ItemPresenceFilter INSTANCE = new ItemPresenceFilter();

    private ItemPresenceFilter() {
    }

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return ItemPresenter.isPresent((EntityObject) item);
    }
}
