/*
 * Error callback bound to one PollListComponent. It forwards each API error, with that component,
 * to PollListComponent.onPollsError. Instances come only from create.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;

final class ak implements ApiSubscriber.ErrorCallback {
    private final PollListComponent component;

    private ak(PollListComponent pollListComponent) {
        this.component = pollListComponent;
    }

    public static ApiSubscriber.ErrorCallback create(PollListComponent pollListComponent) {
        return new ak(pollListComponent);
    }

    @Override
    public void onError(ApiSubscriber.ApiError apiError) {
        PollListComponent.onPollsError(this.component, apiError);
    }
}
