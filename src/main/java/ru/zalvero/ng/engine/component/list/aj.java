/*
 * Passes each response of a poll-list request to the bound component's onPollsLoaded method. The
 * stream must emit PollsListResponse objects, or the cast in onNext throws.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.PollsListResponse;

final class aj implements ApiSubscriber.ApiNextListener {
    private final PollListComponent component;

    private aj(PollListComponent pollListComponent) {
        this.component = pollListComponent;
    }

    public static ApiSubscriber.ApiNextListener create(PollListComponent pollListComponent) {
        return new aj(pollListComponent);
    }

    @Override
    public void onNext(Object obj) {
        this.component.onPollsLoaded((PollsListResponse) obj);
    }
}
