/*
 * Rx function that maps each emitted string through ImageRequest.toResourceName, passing along the
 * ImageRequest given at creation.
 */
package ru.zalvero.util;

final class SourceStringLookup implements rx.functions.Func1 {
    private final ImageRequest source;

    private SourceStringLookup(ImageRequest source) {
        this.source = source;
    }

    public static rx.functions.Func1 create(ImageRequest source) {
        return new SourceStringLookup(source);
    }

    @Override
    public Object call(Object s) {
        return ImageRequest.toResourceName(source, (String)s);
    }
}
