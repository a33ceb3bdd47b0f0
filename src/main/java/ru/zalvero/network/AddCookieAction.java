/*
 * Adapts PersistentCookieStore.add to the stream Consumer interface: each element, cast to
 * HttpCookie, is added under the URI fixed at creation, which add() rebuilds when the cookie has a
 * domain.
 */
package ru.zalvero.network;

import com.annimon.stream.function.Consumer;

import java.net.HttpCookie;
import java.net.URI;

final class AddCookieAction implements Consumer {
    private final PersistentCookieStore store;
    private final URI uri;

    private AddCookieAction(PersistentCookieStore store, URI uri) {
        this.store = store;
        this.uri = uri;
    }

    public static Consumer create(PersistentCookieStore store, URI uri) {
        return new AddCookieAction(store, uri);
    }

    @Override
    public void accept(Object o) {
        store.add(uri, (HttpCookie) o);
    }
}
