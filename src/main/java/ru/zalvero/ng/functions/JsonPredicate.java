/*
 * Stateless Predicate that casts each input to a Gson JsonObject and keeps it when
 * EntityParser.isJsonValid returns true. One instance is shared through getInstance.
 */
package ru.zalvero.ng.functions;

final class JsonPredicate implements com.annimon.stream.function.Predicate {
    private static final JsonPredicate instance = new JsonPredicate();

    private JsonPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isJsonValid((com.google.gson.JsonObject) input);
    }
}
