/*
 * Single shared stateless Retrofit converter that reads a whole response body into a String with
 * ResponseBody.string(), which also closes the body.
 */
package ru.zalvero.network;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class StringResponseConverter implements Converter {
    private static final StringResponseConverter INSTANCE = new StringResponseConverter();

    private StringResponseConverter() {}

    public static Converter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object convert(Object o) throws IOException {
        return ((ResponseBody) o).string();
    }
}
