package ru.zalvero.ng.functions;

final class JsonPredicate implements com.a.a.a.i {
    private static final JsonPredicate instance = new JsonPredicate();

    private JsonPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        // Tests the input alone, unlike JsonPredicate2, which also passes a captured object to its
        // check.
        return EntityParser.isJsonValid((com.google.gson.m) input);
    }
}
