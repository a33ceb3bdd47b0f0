package ru.zalvero.ng.functions;

final class JsonStringMapper2 implements com.annimon.stream.function.Function {
    private static final JsonStringMapper2 instance = new JsonStringMapper2();

    private JsonStringMapper2() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // Same body as JsonStringMapper; the input must be castable to com.google.gson.JsonElement.
        return ((com.google.gson.JsonElement) input).getAsJsonObject();
    }
}
