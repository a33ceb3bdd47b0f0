/*
 * Stateless stream predicate that keeps an entity when PollListComponent.isNotVoted accepts it.
 * Each element must be an EntityObject, or the cast throws.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.EntityObject;

final class af implements com.annimon.stream.function.Predicate {
    private static final af instance = new af();

    private af() {
    }

    public static com.annimon.stream.function.Predicate instance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return PollListComponent.isNotVoted((EntityObject) obj);
    }
}
