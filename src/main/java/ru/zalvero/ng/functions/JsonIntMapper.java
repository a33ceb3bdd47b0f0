/*
 * Stateless Function reading each Gson JsonElement as an int, boxed to Integer. A primitive 7 or
 * "7" gives 7, while a JsonObject or JSON null throws from getAsInt.
 */
package ru.zalvero.ng.functions;

final class JsonIntMapper implements com.annimon.stream.function.Function {
    private static final JsonIntMapper instance = new JsonIntMapper();

    private JsonIntMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((com.google.gson.JsonElement) input).getAsInt();
    }
}
