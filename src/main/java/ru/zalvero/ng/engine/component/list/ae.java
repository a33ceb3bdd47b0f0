package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;

/**
 * Completion callback bound to one PollListComponent. When the API stream completes, it calls
 * PollListComponent.onRefreshCompleted with that component. Instances come only from create.
 */
final class ae implements ApiSubscriber.ApiCompletionListener {
    private final PollListComponent component;

    private ae(PollListComponent pollListComponent) {
        this.component = pollListComponent;
    }

    public static ApiSubscriber.ApiCompletionListener create(PollListComponent pollListComponent) {
        return new ae(pollListComponent);
    }

    @Override
    public void onCompleted() {
        PollListComponent.onRefreshCompleted(this.component);
    }
}
