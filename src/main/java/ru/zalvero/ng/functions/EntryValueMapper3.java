/*
 * Stateless Function yielding the value part of each Map.Entry input. The key is discarded, null
 * values pass through unchanged, and non-entry inputs fail the cast.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryValueMapper3 implements com.annimon.stream.function.Function {
    private static final EntryValueMapper3 instance = new EntryValueMapper3();

    private EntryValueMapper3() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((Map.Entry) input).getValue();
    }
}
