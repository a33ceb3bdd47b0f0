package ru.zalvero.ng.engine.manager;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.EventListResponse;

/**
 * Holds a consumer and a name. Each EventListResponse delivered to onNext goes to
 * PushProcessor.access$3200 along with both.
 */
final class PushObserver implements ApiSubscriber.ApiNextListener {

    private final com.a.a.a.c consumer;
    private final String name;

    private PushObserver(com.a.a.a.c consumer, String name) {
        this.consumer = consumer;
        this.name = name;
    }

    public static ApiSubscriber.ApiNextListener create(com.a.a.a.c consumer, String name) {
        return new PushObserver(consumer, name);
    }

    @Override
    public void onNext(Object o) {
        PushProcessor.access$3200(consumer, name, (EventListResponse) o);
    }
}
