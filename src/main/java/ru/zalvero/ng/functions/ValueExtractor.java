/*
 * Stateless Function returning what self() gives for each ScreenComponentModel input. The cast
 * throws ClassCastException for any other type.
 */
package ru.zalvero.ng.functions;

final class ValueExtractor implements com.annimon.stream.function.Function {
    private static final ValueExtractor instance = new ValueExtractor();

    private ValueExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((ru.zalvero.database.model.ScreenComponentModel) input).self();
    }
}
