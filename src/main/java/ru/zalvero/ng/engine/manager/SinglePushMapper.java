package ru.zalvero.ng.engine.manager;

/**
 * Shared stateless instance that maps each com.google.gson.m through
 * PushProcessor.parseSinglePush.
 */
final class SinglePushMapper implements com.a.a.a.d {

    private static final SinglePushMapper instance = new SinglePushMapper();

    private SinglePushMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return PushProcessor.parseSinglePush((com.google.gson.m) o);
    }
}
