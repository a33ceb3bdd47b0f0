package ru.zalvero.network;

import com.a.a.a.c;

import java.net.HttpCookie;
import java.net.URI;

/**
 * Adds each HttpCookie under the one URI fixed at creation; store.add may normalize it.
 */
final class AddCookieAction implements c {
    private final PersistentCookieStore store;
    private final URI uri;

    private AddCookieAction(PersistentCookieStore store, URI uri) {
        this.store = store;
        this.uri = uri;
    }

    public static c create(PersistentCookieStore store, URI uri) {
        return new AddCookieAction(store, uri);
    }

    @Override
    public void accept(Object o) {
        store.add(uri, (HttpCookie) o);
    }
}
