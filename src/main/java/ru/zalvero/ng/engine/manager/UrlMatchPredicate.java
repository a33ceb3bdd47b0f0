package ru.zalvero.ng.engine.manager;

/**
 * Calls equals on the entry's URL, so an entry with a null URL throws instead of failing the
 * match.
 */
final class UrlMatchPredicate implements com.a.a.a.i {

    private final String url;

    private UrlMatchPredicate(String url) {
        this.url = url;
    }

    public static com.a.a.a.i of(String url) {
        return new UrlMatchPredicate(url);
    }

    @Override
    public boolean test(Object o) {
        return ((ServerConfig.ServerEntry) o).getUrl().equals(url);
    }
}
