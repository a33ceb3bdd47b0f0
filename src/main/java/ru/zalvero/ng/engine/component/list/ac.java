/*
 * Stateless error callback that hands every API error to PollListComponent.ignoreError. It holds
 * no component, so one static instance serves every caller.
 */
package ru.zalvero.ng.engine.component.list;

import ru.zalvero.network.ApiSubscriber;

final class ac implements ApiSubscriber.ErrorCallback {
    private static final ac instance = new ac();

    private ac() {
    }

    public static ApiSubscriber.ErrorCallback instance() {
        return instance;
    }

    @Override
    public void onError(ApiSubscriber.ApiError apiError) {
        PollListComponent.ignoreError(apiError);
    }
}
