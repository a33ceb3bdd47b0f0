package ru.zalvero.network;

import com.a.a.a.d;

import okhttp3.l;

/**
 * Passes each element, cast to l, to store.toHttpCookie. Any other type fails the cast.
 */
final class ToHttpCookieFunc implements d {
    private final PersistentCookieStore store;

    private ToHttpCookieFunc(PersistentCookieStore store) {
        this.store = store;
    }

    public static d create(PersistentCookieStore store) {
        return new ToHttpCookieFunc(store);
    }

    @Override
    public Object apply(Object o) {
        return store.toHttpCookie((l) o);
    }
}
