/*
 * Lets PushProcessor.parsePushMessage be used where an annimon stream Function is expected,
 * through one shared instance without fields. Each input must be a JsonObject or the cast fails.
 */
package ru.zalvero.ng.engine.manager;

/**
 * Shared stateless instance that maps each com.google.gson.JsonObject through
 * PushProcessor.parsePushMessage.
 */
final class PushMessageMapper implements com.annimon.stream.function.Function {

    private static final PushMessageMapper instance = new PushMessageMapper();

    private PushMessageMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return PushProcessor.parsePushMessage((com.google.gson.JsonObject) o);
    }
}
