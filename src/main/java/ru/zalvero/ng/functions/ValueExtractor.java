package ru.zalvero.ng.functions;

final class ValueExtractor implements com.a.a.a.d {
    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // The input must be a ScreenComponentModel; the call returns whatever self() gives for it.
        return ((ru.zalvero.database.model.ScreenComponentModel) input).self();
    }
}
