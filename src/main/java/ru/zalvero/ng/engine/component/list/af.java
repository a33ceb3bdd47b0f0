package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.EntityObject;

/**
 * Shared predicate; the argument must be an EntityObject or the cast throws.
 */
final class af implements com.a.a.a.i {
    private static final af instance = new af();

    private af() {
    }

    public static com.a.a.a.i instance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return PollListComponent.access$2600((EntityObject) obj);
    }
}
