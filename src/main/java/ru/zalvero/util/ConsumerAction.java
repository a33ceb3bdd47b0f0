package ru.zalvero.util;

/**
 * Raw-typed, so each emitted value goes to consumer.accept without a type check.
 */
final class ConsumerAction implements rx.b.b {
    private final com.a.a.a.c consumer;

    private ConsumerAction(com.a.a.a.c consumer) {
        this.consumer = consumer;
    }

    public static rx.b.b create(com.a.a.a.c consumer) {
        return new ConsumerAction(consumer);
    }

    @Override
    public void call(Object value) {
        consumer.accept(value);
    }
}
