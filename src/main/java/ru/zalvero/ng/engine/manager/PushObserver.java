package ru.zalvero.ng.engine.manager;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.model.server.EventListResponse;

/**
 * Holds a consumer and a name. Each EventListResponse delivered to onNext goes to
 * PushProcessor.replaceNextEvent along with both.
 */
final class PushObserver implements ApiSubscriber.ApiNextListener {

    private final com.annimon.stream.function.Consumer consumer;
    private final String name;

    private PushObserver(com.annimon.stream.function.Consumer consumer, String name) {
        this.consumer = consumer;
        this.name = name;
    }

    public static ApiSubscriber.ApiNextListener create(com.annimon.stream.function.Consumer consumer, String name) {
        return new PushObserver(consumer, name);
    }

    @Override
    public void onNext(Object o) {
        PushProcessor.replaceNextEvent(consumer, name, (EventListResponse) o);
    }
}
