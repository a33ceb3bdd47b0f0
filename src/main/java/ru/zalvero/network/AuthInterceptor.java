/*
 * Prepares each outgoing OkHttp request by adding fingerprint, API-key, access-token and language
 * headers and swapping the ETag marker for If-None-Match. It also tells the API manager when the
 * device language has changed. Before that, when push notifications are on and no device instance
 * is recorded, it registers the device with a blocking service call. Success sets the shared
 * registered flag so later requests skip this step, and failure aborts the current request with an
 * IOException.
 */
package ru.zalvero.network;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.zalvero.model.server.instance.ServerInstanceRequest;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.util.PreferenceUtils;

public class AuthInterceptor implements Interceptor {

    private final ZalveroApiManager apiManager;

    public AuthInterceptor(ZalveroApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Objects.equals copes with a missing header (null), so registration is skipped only when
        // X-Prevent-Registration is exactly "true".
        if (SettingsManager.getInstance().isPushNotificationEnabled()
                && !ZalveroApiManager.isInstanceRegistered()
                && !com.annimon.stream.Objects.equals(request.header("X-Prevent-Registration"), "true")
                ) {

            ServerInstanceRequest serverInstanceRequest = new ServerInstanceRequest(apiManager.context, SessionManager.getAndroidId(), ZalveroApiManager.getPushToken());

            // execute() blocks the interceptor thread; isSuccessful covers only 2xx codes, so any
            // other status leaves the flag unset and the next qualifying request tries again.
            if (ZalveroApiManager.getService().registerDevice(serverInstanceRequest).execute().isSuccessful()) {
                ZalveroApiManager.setInstanceRegistered(true);
                return prepareRequest(chain);
            } else {
                throw new IOException();
            }
        } else {
            return prepareRequest(chain);
        }
    }

    private Response prepareRequest(Interceptor.Chain chain) throws IOException {
        String path = chain.request().url().toString();
        String currentLang = PreferenceUtils.getDefaultPrefs().getString("PREF_CURRENT_LANGUAGE", "");
        String appLang = Locale.getDefault().getLanguage();

        // With nothing stored the default is empty, so unless the locale language is also empty
        // the first request triggers onLanguageChanged; the new language is saved right after, so
        // it fires once per change.
        if (!com.annimon.stream.Objects.equals(currentLang, appLang)) {
            apiManager.onLanguageChanged();
            PreferenceUtils.getDefaultPrefs().edit().putString("PREF_CURRENT_LANGUAGE", appLang).apply();
        }

        // addHeader appends, so a header already on the original request is sent twice, once with
        // each value.
        final Request.Builder builder = chain.request().newBuilder()
                .addHeader("X-API-Fingerprint", SessionManager.getAndroidId())
                .addHeader("Authorization", "Api-key " + ServerConfig.getApiKey())
                .addHeader("X-Api-Authorization", SessionManager.getAccessToken())
                .addHeader("X-API-Language", appLang);

        // "Need-Add-ETag" is only a marker: it is swapped for If-None-Match, looked up by the
        // request's url() string, and removed before sending.
        if (chain.request().headers().names().contains("Need-Add-ETag")) {
            builder.header("If-None-Match", apiManager.getETag(path));
            builder.removeHeader("Need-Add-ETag");
            // A maxAge of 10 minutes puts Cache-Control: max-age=600 on the outgoing request.
            builder.cacheControl(new okhttp3.CacheControl.Builder().maxAge(10, TimeUnit.MINUTES).build());
        }

        return chain.proceed(builder.build());

    }
}
