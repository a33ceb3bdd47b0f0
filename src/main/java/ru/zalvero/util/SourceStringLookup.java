package ru.zalvero.util;

/**
 * Maps each incoming string to ImageRequest.toResourceName with the captured source; input must be
 * a String.
 */
final class SourceStringLookup implements rx.b.e {
    private final ImageRequest source;

    private SourceStringLookup(ImageRequest source) {
        this.source = source;
    }

    public static rx.b.e create(ImageRequest source) {
        return new SourceStringLookup(source);
    }

    @Override
    public Object bb(Object s) {
        return ImageRequest.toResourceName(source, (String)s);
    }
}
