package ru.zalvero.ng.functions;

final class ResponseMapper implements com.annimon.stream.function.Function {
    private final EntityParser service;

    private ResponseMapper(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Function of(EntityParser entityParser) {
        return new ResponseMapper(entityParser);
    }

    @Override
    public Object apply(Object input) {
        // The cast throws ClassCastException for any input that is not a com.google.gson.JsonObject.
        return service.parseTemplate((com.google.gson.JsonObject) input);
    }
}
