/*
 * Predicate matching a ServerEntry whose URL equals the stored one, as getPreferredServer uses it
 * with the preferred URL; comparison is case-sensitive and ignores the entry's name.
 */
package ru.zalvero.ng.engine.manager;

final class UrlEqualsPredicate implements com.annimon.stream.function.Predicate {

    private final String url;

    private UrlEqualsPredicate(String url) {
        this.url = url;
    }

    public static com.annimon.stream.function.Predicate of(String url) {
        return new UrlEqualsPredicate(url);
    }

    @Override
    public boolean test(Object o) {
        return url.equals(((ServerConfig.ServerEntry) o).getUrl());
    }
}
