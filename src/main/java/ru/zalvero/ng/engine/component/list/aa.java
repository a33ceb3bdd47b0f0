/*
 * Completion callback for a PollListComponent's API request. When the stream completes, it
 * restarts that component's refresh timer. create binds one new instance to each component.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;

final class aa implements ApiSubscriber.ApiCompletionListener {
    private final PollListComponent component;

    private aa(PollListComponent pollListComponent) {
        this.component = pollListComponent;
    }

    public static ApiSubscriber.ApiCompletionListener create(PollListComponent pollListComponent) {
        return new aa(pollListComponent);
    }

    @Override
    public void onCompleted() {
        this.component.restartRefreshTimer();
    }
}
