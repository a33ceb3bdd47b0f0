/*
 * Stateless Function that casts each input to a Gson JsonObject and returns
 * EntityParser.countJsonItems for it. getInstance always supplies the single shared instance.
 */
package ru.zalvero.ng.functions;

final class JsonCounterMapper implements com.annimon.stream.function.Function {
    private static final JsonCounterMapper instance = new JsonCounterMapper();

    private JsonCounterMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.countJsonItems((com.google.gson.JsonObject) input);
    }
}
