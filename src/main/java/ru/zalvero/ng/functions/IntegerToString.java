/*
 * Stateless Function turning each Integer input into its decimal text.
 */
package ru.zalvero.ng.functions;

final class IntegerToString implements com.annimon.stream.function.Function {
    private static final IntegerToString instance = new IntegerToString();

    private IntegerToString() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // The Integer cast makes Java pick String.valueOf(Object), so 42 becomes "42" and a null
        // input becomes the text "null" rather than throwing.
        return String.valueOf((Integer) input);
    }
}
