/*
 * Maps each JSON object it is given to a coordinate via ObjectParser.toCoordinate.
 */
package ru.zalvero.ng.functions;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class CoordinateStringMapper implements com.annimon.stream.function.Function {
    private static final CoordinateStringMapper INSTANCE = new CoordinateStringMapper();

    private CoordinateStringMapper() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Any input that is not a JsonObject fails the cast with ClassCastException.
        return ObjectParser.toCoordinate((com.google.gson.JsonObject) input);
    }
}
