package ru.zalvero.ng.functions;

import java.util.Map;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class EntryValueExtractor implements com.a.a.a.d {
    private static final EntryValueExtractor INSTANCE = new EntryValueExtractor();

    private EntryValueExtractor() {}

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        // Returns the entry's value as is, including null. A null entry throws
        // NullPointerException.
        return ((Map.Entry) input).getValue();
    }
}
