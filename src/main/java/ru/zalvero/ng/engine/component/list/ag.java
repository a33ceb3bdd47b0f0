package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.EntityObject;

/**
 * Shared consumer; the argument must be an EntityObject or the cast throws.
 */
final class ag implements com.a.a.a.c {
    private static final ag instance = new ag();

    private ag() {
    }

    public static com.a.a.a.c instance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        PollListComponent.access$2700((EntityObject) obj);
    }
}
