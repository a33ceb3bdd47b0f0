/*
 * Adapts PersistentCookieStore.toOkCookie to the stream Function interface, so loadForRequest can
 * map each stored HttpCookie back to an OkHttp Cookie.
 */
package ru.zalvero.network;

import com.annimon.stream.function.Function;

import java.net.HttpCookie;

final class ToOkCookieFunc implements Function {
    private final PersistentCookieStore store;

    private ToOkCookieFunc(PersistentCookieStore store) {
        this.store = store;
    }

    public static Function create(PersistentCookieStore store) {
        return new ToOkCookieFunc(store);
    }

    @Override
    public Object apply(Object o) {
        return store.toOkCookie((HttpCookie) o);
    }
}
