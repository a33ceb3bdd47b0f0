/*
 * Wraps a stream Consumer as an Rx Action1, so each value emitted to call is passed straight to
 * accept.
 */
package ru.zalvero.util;

final class ConsumerAction implements rx.functions.Action1 {
    private final com.annimon.stream.function.Consumer consumer;

    private ConsumerAction(com.annimon.stream.function.Consumer consumer) {
        this.consumer = consumer;
    }

    public static rx.functions.Action1 create(com.annimon.stream.function.Consumer consumer) {
        return new ConsumerAction(consumer);
    }

    @Override
    public void call(Object value) {
        consumer.accept(value);
    }
}
