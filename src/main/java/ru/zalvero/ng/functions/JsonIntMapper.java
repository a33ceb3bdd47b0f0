package ru.zalvero.ng.functions;

final class JsonIntMapper implements com.a.a.a.d {
    private static final JsonIntMapper instance = new JsonIntMapper();

    private JsonIntMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // The int from getAsInt is boxed to Integer because apply returns Object.
        return ((com.google.gson.k) input).getAsInt();
    }
}
