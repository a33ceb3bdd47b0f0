package ru.zalvero.ng.engine.manager;

/**
 * Shared stateless instance that maps each com.google.gson.m through
 * PushProcessor.parseActionsPush.
 */
final class ActionsPushMapper implements com.a.a.a.d {

    private static final ActionsPushMapper instance = new ActionsPushMapper();

    private ActionsPushMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        return PushProcessor.parseActionsPush((com.google.gson.m) o);
    }
}
