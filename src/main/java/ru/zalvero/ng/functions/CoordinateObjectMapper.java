package ru.zalvero.ng.functions;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class CoordinateObjectMapper implements com.annimon.stream.function.Function {
    private static final CoordinateObjectMapper INSTANCE = new CoordinateObjectMapper();

    private CoordinateObjectMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Each element of the "coordinates" array must be a point object.
        return ObjectParser.toPoint((com.google.gson.JsonElement) input);
    }
}
