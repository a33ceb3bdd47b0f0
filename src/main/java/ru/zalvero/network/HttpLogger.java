/*
 * Singleton logger that forwards every OkHttp logging line, including full bodies at the BODY
 * level ApiManager sets, to Timber at debug level.
 */
package ru.zalvero.network;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    private static final HttpLogger instance = new HttpLogger();

    private HttpLogger() {
    }

    public static HttpLoggingInterceptor.Logger getLogger() {
        return instance;
    }

    @Override
    public void log(String message) {
        timber.log.Timber.d(message);
    }

}
