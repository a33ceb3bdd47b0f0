/*
 * Stateless function that hands a JsonObject to ObjectParser.parseEntity and returns its result;
 * the one shared instance holds no state and can be reused freely.
 */
package ru.zalvero.ng.functions;

final class JsonElementMapper implements com.annimon.stream.function.Function {
    private static final JsonElementMapper INSTANCE = new JsonElementMapper();

    private JsonElementMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Input must be a com.google.gson.JsonObject, or the cast throws ClassCastException.
        return ObjectParser.parseEntity((com.google.gson.JsonObject) input);
    }
}
