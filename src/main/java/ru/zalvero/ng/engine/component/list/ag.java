/*
 * Stateless stream consumer that calls PollListComponent.openVote for each entity. Elements must
 * be EntityObject instances, or the cast throws.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.database.object.EntityObject;

final class ag implements com.annimon.stream.function.Consumer {
    private static final ag instance = new ag();

    private ag() {
    }

    public static com.annimon.stream.function.Consumer instance() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        PollListComponent.openVote((EntityObject) obj);
    }
}
