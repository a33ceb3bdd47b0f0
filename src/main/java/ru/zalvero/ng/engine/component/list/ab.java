/*
 * Passes each response of a poll request to PollListComponent.onRefreshLoaded together with the
 * bound component. The stream must emit PollsListResponse objects, or the cast in onNext throws.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.PollsListResponse;

final class ab implements ApiSubscriber.ApiNextListener {
    private final PollListComponent component;

    private ab(PollListComponent pollListComponent) {
        this.component = pollListComponent;
    }

    public static ApiSubscriber.ApiNextListener create(PollListComponent pollListComponent) {
        return new ab(pollListComponent);
    }

    @Override
    public void onNext(Object obj) {
        PollListComponent.onRefreshLoaded(this.component, (PollsListResponse) obj);
    }
}
