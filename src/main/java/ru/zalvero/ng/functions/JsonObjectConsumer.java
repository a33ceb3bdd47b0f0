package ru.zalvero.ng.functions;

final class JsonObjectConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;

    private JsonObjectConsumer(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser) {
        return new JsonObjectConsumer(entityParser);
    }

    @Override
    public void accept(Object input) {
        // The input is cast to com.google.gson.JsonElement, not the m type that the other Json consumers
        // take.
        service.parseValue((com.google.gson.JsonElement) input);
    }
}
