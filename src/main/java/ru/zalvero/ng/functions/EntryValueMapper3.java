package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryValueMapper3 implements com.a.a.a.d {
    private static final EntryValueMapper3 instance = new EntryValueMapper3();

    private EntryValueMapper3() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // Same body as EntryValueMapper; it returns the entry's value, which may be null.
        return ((Map.Entry) input).getValue();
    }
}
