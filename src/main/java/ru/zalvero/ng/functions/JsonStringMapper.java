/*
 * Stateless Function that views each Gson JsonElement as a JsonObject. Gson throws
 * IllegalStateException when the element is an array, a primitive or JSON null.
 */
package ru.zalvero.ng.functions;

final class JsonStringMapper implements com.annimon.stream.function.Function {
    private static final JsonStringMapper instance = new JsonStringMapper();

    private JsonStringMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((com.google.gson.JsonElement) input).getAsJsonObject();
    }
}
