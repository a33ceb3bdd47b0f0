/*
 * Stateless Function returning the value of each Map.Entry input and dropping its key. A null
 * value passes through as null, and a non-entry input throws ClassCastException.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryValueMapper implements com.annimon.stream.function.Function {
    private static final EntryValueMapper instance = new EntryValueMapper();

    private EntryValueMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((Map.Entry) input).getValue();
    }
}
