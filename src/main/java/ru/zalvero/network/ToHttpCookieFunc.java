/*
 * Adapts PersistentCookieStore.toHttpCookie to the stream Function interface, so saveFromResponse
 * can map each OkHttp Cookie to an HttpCookie; other element types fail the cast.
 */
package ru.zalvero.network;

import com.annimon.stream.function.Function;

import okhttp3.Cookie;

final class ToHttpCookieFunc implements Function {
    private final PersistentCookieStore store;

    private ToHttpCookieFunc(PersistentCookieStore store) {
        this.store = store;
    }

    public static Function create(PersistentCookieStore store) {
        return new ToHttpCookieFunc(store);
    }

    @Override
    public Object apply(Object o) {
        return store.toHttpCookie((Cookie) o);
    }
}
