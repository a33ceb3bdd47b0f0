/*
 * Stateless stream consumer that calls PollListComponent.closeVote for each entity. Elements must
 * be EntityObject instances, or the cast throws.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.EntityObject;

final class ai implements com.annimon.stream.function.Consumer {
    private static final ai instance = new ai();

    private ai() {
    }

    public static com.annimon.stream.function.Consumer instance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        PollListComponent.closeVote((EntityObject) obj);
    }
}
