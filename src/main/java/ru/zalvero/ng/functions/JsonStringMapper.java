package ru.zalvero.ng.functions;

final class JsonStringMapper implements com.a.a.a.d {
    private static final JsonStringMapper instance = new JsonStringMapper();

    private JsonStringMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // Same body as JsonStringMapper2, but the two singletons are distinct objects.
        return ((com.google.gson.k) input).CD();
    }
}
