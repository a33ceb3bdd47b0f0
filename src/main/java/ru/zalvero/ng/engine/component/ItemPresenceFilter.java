package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

import ru.zalvero.database.object.EntityObject;

/**
 * Stateless, so one shared instance serves every caller. Items must be EntityObject.
 */
final class ItemPresenceFilter implements i {

    private static final ItemPresenceFilter INSTANCE = new ItemPresenceFilter();

    private ItemPresenceFilter() {
    }

    public static i instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return ItemPresenter.isPresent((EntityObject) item);
    }
}
