/*
 * Stateless stream predicate that keeps an entity when PollListComponent.isResultPoll accepts it.
 * Each element must be an EntityObject, or the cast throws.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.EntityObject;

final class ah implements com.annimon.stream.function.Predicate {
    private static final ah instance = new ah();

    private ah() {
    }

    public static com.annimon.stream.function.Predicate instance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return PollListComponent.isResultPoll((EntityObject) obj);
    }
}
