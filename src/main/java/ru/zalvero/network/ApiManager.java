/*
 * Base class that builds one OkHttp client and one Retrofit instance from a context and a base
 * URL. The constructor fixes the URL's trailing slash, installs a persistent cookie store, a 10
 * MiB disk cache and the interceptors, then wires Retrofit with RxJava call adapters and
 * converters. Subclasses add application interceptors by overriding getInterceptors, which the
 * constructor calls. The static instance field holds whichever object was constructed last.
 */
package ru.zalvero.network;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.zalvero.util.CommonUtils;

public class ApiManager {

    protected static ApiManager instance;

    protected final Retrofit retrofit;
    protected final OkHttpClient httpClient;

    protected final Context context;
    protected final PersistentCookieStore cookieJar;
    protected final com.badoo.mobile.util.WeakHandler handler;

    protected String baseUrl;

    public ApiManager(Context context, String baseUrl) {
        // Assigned on every construction, so a second ApiManager replaces the first in this field.
        instance = this;
        this.baseUrl = baseUrl;
        // Retrofit needs a base URL ending in '/', so "host/api" becomes "host/api/". An empty URL
        // throws here, at charAt(-1).
        if (this.baseUrl.charAt(this.baseUrl.length()-1) != '/') {
            this.baseUrl = this.baseUrl + '/';
        }
        this.context = context;
        this.handler = new com.badoo.mobile.util.WeakHandler(context.getMainLooper());
        this.cookieJar = new PersistentCookieStore(context);
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(HttpLogger.getLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(this.cookieJar)
                .addNetworkInterceptor(createProgressInterceptor());
        // 1024 * 1024 * 10 bytes gives a 10 MiB HTTP cache in the app cache directory.
        builder.cache(new Cache(context.getCacheDir(), 1024L * 1024L * 10L));
        // This hook runs inside the constructor, so an override sees only the fields assigned
        // above it, such as context. Its interceptors run before the logging interceptor.
        builder.interceptors().addAll(getInterceptors());
        builder.addInterceptor(loggingInterceptor);
        // Network interceptors run in the order added: the progress wrapper first, then Stetho.
        builder.addNetworkInterceptor(new StethoInterceptor());

        this.httpClient = builder.build();
        // Converters are tried in order, so PlainTextConverterFactory gets first pick and Gson,
        // using CommonUtils.gson, handles every type it declines.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(this.baseUrl)
                .client(this.httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new PlainTextConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(CommonUtils.gson))
                .callbackExecutor(Executors.newCachedThreadPool())
                .build();
    }

    public List<Interceptor> getInterceptors() {
        return Collections.emptyList();
    }

    private Interceptor createProgressInterceptor() {
        return NetworkInterceptor.getInstance();
    }

}
