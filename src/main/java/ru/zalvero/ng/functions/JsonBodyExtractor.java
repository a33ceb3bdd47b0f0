package ru.zalvero.ng.functions;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class JsonBodyExtractor implements com.annimon.stream.function.Function {
    private static final JsonBodyExtractor INSTANCE = new JsonBodyExtractor();

    private JsonBodyExtractor() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input must be a com.google.gson.JsonElement. A null input throws NullPointerException here.
        return ((com.google.gson.JsonElement) input).getAsJsonObject();
    }
}
