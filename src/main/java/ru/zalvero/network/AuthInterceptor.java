package ru.zalvero.network;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.s;
import okhttp3.x;
import okhttp3.z;

import ru.zalvero.model.server.instance.ServerInstanceRequest;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.util.PreferenceUtils;

public class AuthInterceptor implements s {

    private final ZalveroApiManager apiManager;

    public AuthInterceptor(ZalveroApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public z intercept(s.a_2 chain) throws IOException {
        x request = chain.request();

        // Registration is tried only while push is on and no instance is registered. Requests with
        // X-Prevent-Registration set to "true" skip it.
        if (SettingsManager.getInstance().isPushNotificationEnabled()
                && !ZalveroApiManager.isInstanceRegistered()
                && !com.a.a.j.equals(request.cg("X-Prevent-Registration"), "true")
                ) {

            ServerInstanceRequest serverInstanceRequest = new ServerInstanceRequest(apiManager.context, SessionManager.getAndroidId(), ZalveroApiManager.getPushToken());

            // The registration call runs synchronously on this thread. If it fails, the original
            // request is not sent and an IOException with no message is thrown.
            if (ZalveroApiManager.getApiService().registerInstance(serverInstanceRequest).execute().isSuccessful()) {
                ZalveroApiManager.setInstanceRegistered(true);
                return prepareRequest(chain);
            } else {
                throw new IOException();
            }
        } else {
            return prepareRequest(chain);
        }
    }

    private z prepareRequest(s.a_2 chain) throws IOException {
        String path = chain.request().Le().toString();
        String currentLang = PreferenceUtils.getDefaultPrefs().getString("PREF_CURRENT_LANGUAGE", "");
        String appLang = Locale.getDefault().getLanguage();

        // The empty default means the first request after install always counts as a change.
        // Saving afterwards makes onLanguageChanged run once per change.
        if (!com.a.a.j.equals(currentLang, appLang)) {
            apiManager.onLanguageChanged();
            PreferenceUtils.getDefaultPrefs().edit().putString("PREF_CURRENT_LANGUAGE", appLang).apply();
        }

        final x.a_2 builder = chain.request().MR()
                .M("X-API-Fingerprint", SessionManager.getAndroidId())
                .M("Authorization", "Api-key " + ServerConfig.getApiKey())
                .M("X-Api-Authorization", SessionManager.getAccessToken())
                .M("X-API-Language", appLang);

        // "Need-Add-ETag" is only a marker: it is swapped for If-None-Match, looked up by the
        // request's Le() string, and removed before sending.
        if (chain.request().headers().LY().contains("Need-Add-ETag")) {
            builder.L("If-None-Match", apiManager.getETag(path));
            builder.dF("Need-Add-ETag");
            builder.a(new okhttp3.d.a_2().a(10, TimeUnit.MINUTES).LD());
        }

        return chain.d(builder.build());

    }
}
