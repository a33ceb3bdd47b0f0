package ru.zalvero.ng.functions;

/**
 * The key and parser are fixed at creation, and each input goes to consumeStringKey with that same
 * key.
 */
final class JsonStringConsumer implements com.a.a.a.c {
    private final EntityParser service;
    private final String key;

    private JsonStringConsumer(EntityParser service, String key) {
        this.service = service;
        this.key = key;
    }

    public static com.a.a.a.c of(EntityParser entityParser, String string) {
        return new JsonStringConsumer(entityParser, string);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeStringKey(service, key, (com.google.gson.m) input);
    }
}
