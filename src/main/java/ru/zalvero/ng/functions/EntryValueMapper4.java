/*
 * Stateless function that converts a Map.Entry into whatever ObjectParser.extractValue returns for
 * it; the shared instance is reused since it holds no state.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryValueMapper4 implements com.annimon.stream.function.Function {
    private static final EntryValueMapper4 INSTANCE = new EntryValueMapper4();

    private EntryValueMapper4() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ObjectParser.extractValue((Map.Entry) input);
    }
}
