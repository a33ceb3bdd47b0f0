package ru.zalvero.network;

import com.a.a.a.d;

import java.net.HttpCookie;

/**
 * Passes each element, cast to HttpCookie, to store.toOkCookie. Any other type fails the cast.
 */
final class ToOkCookieFunc implements d {
    private final PersistentCookieStore store;

    private ToOkCookieFunc(PersistentCookieStore store) {
        this.store = store;
    }

    public static d create(PersistentCookieStore store) {
        return new ToOkCookieFunc(store);
    }

    @Override
    public Object apply(Object o) {
        return store.toOkCookie((HttpCookie) o);
    }
}
