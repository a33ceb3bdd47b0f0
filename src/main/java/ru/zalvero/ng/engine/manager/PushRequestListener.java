/*
 * Adapts ApiSubscriber's error callback to the static PushProcessor.ignoreError. The adapter holds
 * no fields, so one shared instance serves every request.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.network.ApiSubscriber;

/**
 * Shared stateless error callback that hands every ApiError to PushProcessor.ignoreError.
 */
final class PushRequestListener implements ApiSubscriber.ErrorCallback {

    private static final PushRequestListener instance = new PushRequestListener();

    private PushRequestListener() {
    }

    public static ApiSubscriber.ErrorCallback getInstance() {
        return instance;
    }

    @Override
    public void onError(ApiSubscriber.ApiError error) {
        PushProcessor.ignoreError(error);
    }
}
