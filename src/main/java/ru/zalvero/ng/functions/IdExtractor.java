package ru.zalvero.ng.functions;

final class IdExtractor implements com.a.a.a.d {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static final IdExtractor instance = new IdExtractor();

    private IdExtractor() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((ru.zalvero.database.model.ScreenComponentModel) input).getId();
    }
}
