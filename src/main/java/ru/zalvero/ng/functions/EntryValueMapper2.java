/*
 * Stateless Function mapping each Map.Entry input to its value alone. A null value is returned as
 * null, and any input that is not a Map.Entry throws ClassCastException.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryValueMapper2 implements com.annimon.stream.function.Function {
    private static final EntryValueMapper2 instance = new EntryValueMapper2();

    private EntryValueMapper2() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((Map.Entry) input).getValue();
    }
}
