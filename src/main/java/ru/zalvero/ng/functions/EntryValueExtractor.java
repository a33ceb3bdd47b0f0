/*
 * Stateless function mapping a Map.Entry to its value and discarding the key; the single shared
 * instance can be reused across streams.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryValueExtractor implements com.annimon.stream.function.Function {
    private static final EntryValueExtractor INSTANCE = new EntryValueExtractor();

    private EntryValueExtractor() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ((Map.Entry) input).getValue();
    }
}
