/*
 * Stateless shared Consumer that ServerConfig.getServerList applies to the entries matching the
 * default URL; each accept casts its argument to ServerEntry and labels it through markAsDefault.
 */
package ru.zalvero.ng.engine.manager;

final class DefaultLabelConsumer implements com.annimon.stream.function.Consumer {

    private static final DefaultLabelConsumer INSTANCE = new DefaultLabelConsumer();

    private DefaultLabelConsumer() {
    }

    public static com.annimon.stream.function.Consumer instance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ServerConfig.markAsDefault((ServerConfig.ServerEntry) o);
    }
}
