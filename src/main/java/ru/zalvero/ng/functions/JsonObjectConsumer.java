package ru.zalvero.ng.functions;

final class JsonObjectConsumer implements com.a.a.a.c {
    private final EntityParser service;

    private JsonObjectConsumer(EntityParser service) {
        this.service = service;
    }

    public static com.a.a.a.c of(EntityParser entityParser) {
        return new JsonObjectConsumer(entityParser);
    }

    @Override
    public void accept(Object input) {
        // The input is cast to com.google.gson.k, not the m type that the other Json consumers
        // take.
        service.parseValue((com.google.gson.k) input);
    }
}
