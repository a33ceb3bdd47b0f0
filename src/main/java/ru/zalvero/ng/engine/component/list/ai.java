package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.EntityObject;

/**
 * Shared consumer; the argument must be an EntityObject or the cast throws.
 */
final class ai implements com.a.a.a.c {
    private static final ai instance = new ai();

    private ai() {
    }

    public static com.a.a.a.c instance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        PollListComponent.access$2900((EntityObject) obj);
    }
}
