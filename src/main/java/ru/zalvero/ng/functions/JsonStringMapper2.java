package ru.zalvero.ng.functions;

final class JsonStringMapper2 implements com.a.a.a.d {
    private static final JsonStringMapper2 instance = new JsonStringMapper2();

    private JsonStringMapper2() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // Same body as JsonStringMapper; the input must be castable to com.google.gson.k.
        return ((com.google.gson.k) input).CD();
    }
}
