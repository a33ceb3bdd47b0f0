/*
 * Consumer bound to an EntityParser and a String key. Each input is cast to a Gson JsonObject and
 * passed with both to EntityParser.consumeStringKey, so the one key set in of is applied to every
 * object.
 */
package ru.zalvero.ng.functions;

final class JsonStringConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;
    private final String key;

    private JsonStringConsumer(EntityParser service, String key) {
        this.service = service;
        this.key = key;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser, String string) {
        return new JsonStringConsumer(entityParser, string);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeStringKey(service, key, (com.google.gson.JsonObject) input);
    }
}
