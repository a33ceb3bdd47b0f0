package ru.zalvero.ng.engine.manager;

/**
 * Stateless, so one shared instance is reused. Each accepted entry gets the default label through
 * markAsDefault.
 */
final class DefaultLabelConsumer implements com.a.a.a.c {

    private static final DefaultLabelConsumer INSTANCE = new DefaultLabelConsumer();

    private DefaultLabelConsumer() {
    }

    public static com.a.a.a.c instance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ServerConfig.markAsDefault((ServerConfig.ServerEntry) o);
    }
}
