/*
 * Adapts PushProcessor.parseActionsPush to the annimon stream Function interface so that it can
 * serve as a map step. Input that is not a JsonObject throws ClassCastException.
 */
package ru.zalvero.ng.engine.manager;

/**
 * Shared stateless instance that maps each com.google.gson.JsonObject through
 * PushProcessor.parseActionsPush.
 */
final class ActionsPushMapper implements com.annimon.stream.function.Function {

    private static final ActionsPushMapper instance = new ActionsPushMapper();

    private ActionsPushMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return PushProcessor.parseActionsPush((com.google.gson.JsonObject) o);
    }
}
