/*
 * Completion callback bound to one PollListComponent. When the poll-list stream completes, it
 * calls PollListComponent.onPollsCompleted with that component. Instances come only from create.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;

final class al implements ApiSubscriber.ApiCompletionListener {
    private final PollListComponent component;

    private al(PollListComponent pollListComponent) {
        this.component = pollListComponent;
    }

    public static ApiSubscriber.ApiCompletionListener create(PollListComponent pollListComponent) {
        return new al(pollListComponent);
    }

    @Override
    public void onCompleted() {
        PollListComponent.onPollsCompleted(this.component);
    }
}
