package ru.zalvero.ng.engine.manager;

/**
 * Shared stateless instance that maps each com.google.gson.m through
 * PushProcessor.parsePushMessage.
 */
final class PushMessageMapper implements com.a.a.a.d {

    private static final PushMessageMapper instance = new PushMessageMapper();

    private PushMessageMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return PushProcessor.parsePushMessage((com.google.gson.m) o);
    }
}
