package ru.zalvero.ng.functions;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class JsonBodyExtractor implements com.a.a.a.d {
    private static final JsonBodyExtractor INSTANCE = new JsonBodyExtractor();

    private JsonBodyExtractor() {}

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input must be a com.google.gson.k. A null input throws NullPointerException here.
        return ((com.google.gson.k) input).CD();
    }
}
