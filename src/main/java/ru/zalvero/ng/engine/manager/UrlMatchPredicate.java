/*
 * Predicate selecting ServerEntry objects whose URL equals the given string; getServerList uses it
 * to find the entries at the default server URL, which then get labelled.
 */
package ru.zalvero.ng.engine.manager;

final class UrlMatchPredicate implements com.annimon.stream.function.Predicate {

    private final String url;

    private UrlMatchPredicate(String url) {
        this.url = url;
    }

    public static com.annimon.stream.function.Predicate of(String url) {
        return new UrlMatchPredicate(url);
    }

    @Override
    public boolean test(Object o) {
        return ((ServerConfig.ServerEntry) o).getUrl().equals(url);
    }
}
