/*
 * Lets PushProcessor.parseSinglePush serve as an annimon stream map step through one shared,
 * field-free instance. Input that is not a JsonObject fails with ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

/**
 * Shared stateless instance that maps each com.google.gson.JsonObject through
 * PushProcessor.parseSinglePush.
 */
final class SinglePushMapper implements com.annimon.stream.function.Function {

    private static final SinglePushMapper instance = new SinglePushMapper();

    private SinglePushMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return PushProcessor.parseSinglePush((com.google.gson.JsonObject) o);
    }
}
