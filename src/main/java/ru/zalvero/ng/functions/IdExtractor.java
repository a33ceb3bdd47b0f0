/*
 * Stateless Function returning getId() of each input cast to ScreenComponentModel. Whatever getId
 * returns is passed on unchanged as the mapped value.
 */
package ru.zalvero.ng.functions;

final class IdExtractor implements com.annimon.stream.function.Function {
    private static final IdExtractor instance = new IdExtractor();

    private IdExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((ru.zalvero.database.model.ScreenComponentModel) input).getId();
    }
}
