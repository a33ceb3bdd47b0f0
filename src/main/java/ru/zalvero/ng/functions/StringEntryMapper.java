/*
 * Function holding a fixed name. Each Map.Entry input is mapped by
 * ObjectParser.matchEntryName(name, entry); unlike most siblings here, it delegates to
 * ObjectParser rather than EntityParser.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class StringEntryMapper implements com.annimon.stream.function.Function {
    private final String name;

    private StringEntryMapper(String name) {
        this.name = name;
    }

    public static com.annimon.stream.function.Function of(String string) {
        return new StringEntryMapper(string);
    }

    @Override
    public Object apply(Object input) {
        return ObjectParser.matchEntryName(name, (Map.Entry) input);
    }
}
