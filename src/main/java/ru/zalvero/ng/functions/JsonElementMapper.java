package ru.zalvero.ng.functions;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class JsonElementMapper implements com.a.a.a.d {
    private static final JsonElementMapper INSTANCE = new JsonElementMapper();

    private JsonElementMapper() {}

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input must be a com.google.gson.m, or the cast throws ClassCastException.
        return ObjectParser.parseEntity((com.google.gson.m) input);
    }
}
