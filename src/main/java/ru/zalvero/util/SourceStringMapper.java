/*
 * Rx function that maps each emitted string through ImageRequest.resolveImageUrl, passing along
 * the ImageRequest captured at creation.
 */
package ru.zalvero.util;

final class SourceStringMapper implements rx.functions.Func1 {
    private final ImageRequest source;

    private SourceStringMapper(ImageRequest source) {
        this.source = source;
    }

    public static rx.functions.Func1 create(ImageRequest source) {
        return new SourceStringMapper(source);
    }

    @Override
    public Object call(Object s) {
        return ImageRequest.resolveImageUrl(source, (String) s);
    }
}
