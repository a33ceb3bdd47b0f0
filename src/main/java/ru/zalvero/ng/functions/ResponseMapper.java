package ru.zalvero.ng.functions;

final class ResponseMapper implements com.a.a.a.d {
    private final EntityParser service;

    private ResponseMapper(EntityParser service) {
        this.service = service;
    }

    public static com.a.a.a.d of(EntityParser entityParser) {
        return new ResponseMapper(entityParser);
    }

    @Override
    public Object apply(Object input) {
        // The cast throws ClassCastException for any input that is not a com.google.gson.m.
        return service.parseTemplate((com.google.gson.m) input);
    }
}
