/*
 * Keeps server addresses and service keys in the default shared preferences and builds the list of
 * selectable servers from them. init copies a bundled JSON keys file into preferences; the getters
 * read the values back, falling back to an empty string for absent keys. getServerList creates
 * fresh ServerEntry objects on each call and labels the default one, while getPreferredServer and
 * setPreferredServer pick and store the user's choice by URL.
 */
package ru.zalvero.ng.engine.manager;

import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.PreferenceUtils;

public class ServerConfig {

    private static final String PREF_DEFAULT_SERVER_URL = "DEFAULT_SERVER_URL";
    private static final String PREF_PROD_SERVER_URL = "PROD_SERVER_URL";
    private static final String PREF_DEV_SERVER_URL = "DEV_SERVER_URL";
    /**
     * Written only by setPreferredServer, never by init, so running init again keeps the user's
     * stored choice.
     */
    private static final String PREF_PREFERRED_SERVER_URL = "PREFERRED_SERVER_URL";
    private static final String PREF_ZALVERO_API_KEY = "zalvero_api_key";
    private static final String PREF_GCM_SENDER_ID = "gcm_sender_id";
    private static final String PREF_TWITTER_KEY = "twitter_key";
    private static final String PREF_TWITTER_SECRET = "twitter_secret";

    private static final String SERVER_KEYS_FILE = "keys.json";

    // Reads the bundled keys file and stores its values in the preferences
    public static void init() {
        // toBlocking().first() waits on the calling thread until the asset is loaded, and throws
        // if the observable completes without emitting.
        ServerKeys keys = (ServerKeys) ZalveroApiManager.loadAsset(SERVER_KEYS_FILE, ServerKeys.class).toBlocking().first();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the getters see the new values right after init; a field absent from the JSON is
        // null, and putString with null removes the key, so its getter then returns the empty
        // default.
        PreferenceUtils.getDefaultPrefs().edit()
                .putString(PREF_ZALVERO_API_KEY, keys.apiKey)
                .putString(PREF_DEFAULT_SERVER_URL, keys.serverUrl)
                .putString(PREF_PROD_SERVER_URL, keys.prodServerUrl)
                .putString(PREF_DEV_SERVER_URL, keys.devServerUrl)
                .putString(PREF_GCM_SENDER_ID, keys.gcmSenderId)
                .putString(PREF_TWITTER_KEY, keys.twitterKey)
                .putString(PREF_TWITTER_SECRET, keys.twitterSecret)
                .apply();
    }

    public static String getApiKey() {
        return PreferenceUtils.getDefaultPrefs().getString(PREF_ZALVERO_API_KEY, "");
    }

    public static String getPreferredServerUrl() {
        SharedPreferences prefs = PreferenceUtils.getDefaultPrefs();
        // Presence, not emptiness, decides: once setPreferredServer has stored a URL it is
        // returned even if the default server changes later; until then the default URL is used.
        return prefs.contains(PREF_PREFERRED_SERVER_URL)
                ? prefs.getString(PREF_PREFERRED_SERVER_URL, "")
                : getDefaultServerUrl();
    }

    public static String getDefaultServerUrl() {
        return PreferenceUtils.getDefaultPrefs().getString(PREF_DEFAULT_SERVER_URL, "");
    }

    public static String getProdServerUrl() {
        return PreferenceUtils.getDefaultPrefs().getString(PREF_PROD_SERVER_URL, "");
    }

    public static String getDevServerUrl() {
        return PreferenceUtils.getDefaultPrefs().getString(PREF_DEV_SERVER_URL, "");
    }

    public static String getGcmSenderId() {
        return PreferenceUtils.getDefaultPrefs().getString(PREF_GCM_SENDER_ID, "");
    }

    public static String getTwitterKey() {
        return PreferenceUtils.getDefaultPrefs().getString(PREF_TWITTER_KEY, "");
    }

    public static String getTwitterSecret() {
        return PreferenceUtils.getDefaultPrefs().getString(PREF_TWITTER_SECRET, "");
    }

    /**
     * Example: with default and production both set to URL A and development set to B, the result
     * is "Production (default)" at A, then "Development" at B; with only a default set, the list
     * is empty.
     */
    public static ArrayList<ServerEntry> getServerList() {
        String defaultServer = getDefaultServerUrl();
        String prodServer = getProdServerUrl();
        String devServer = getDevServerUrl();

        ArrayList<ServerEntry> ret = new ArrayList<>();
        // Production always precedes Development, and an empty or missing URL leaves its entry
        // out.
        if (!CommonUtils.isEmpty(prodServer)) ret.add(new ServerEntry("Production", prodServer));
        if (!CommonUtils.isEmpty(devServer)) ret.add(new ServerEntry("Development", devServer));

        // Labels the entries whose URL is the default server
        if (!CommonUtils.isEmpty(defaultServer)) {
            IterableUtils.forEachFiltered(ret, UrlMatchPredicate.of(defaultServer), DefaultLabelConsumer.instance());
        }

        return ret;
    }

    /**
     * Mutates the name in place; since getServerList builds new entries on each call, the suffix
     * appears once per list, not repeatedly.
     */
    static void markAsDefault(ServerEntry server) {
        server.name = server.name + " (default)";
    }

    public static ServerEntry getPreferredServer() {
        ArrayList<ServerEntry> servers = getServerList();
        // Matching is by URL only, so the default suffix on a name does not affect it; a preferred
        // URL outside the production and development slots matches no entry.
        return IterableUtils.findFirst(servers, UrlEqualsPredicate.of(getPreferredServerUrl()));
    }

    public static void setPreferredServer(ServerEntry server) {
        // A null argument is ignored, leaving any stored choice in place.
        if (server != null) {
            PreferenceUtils.getDefaultPrefs().edit()
                    .putString(PREF_PREFERRED_SERVER_URL, server.getUrl())
                    .apply();
        }
    }

    /**
     * Gson binding for the keys file: value is the primary JSON name and alternate lists other
     * accepted spellings, so files using either naming fill the same field.
     */
    public static class ServerKeys {

        @SerializedName("apiKey")
        public String apiKey;
        @SerializedName("serverURL")
        public String serverUrl;
        @SerializedName(value = "serverURLProd", alternate = "prodServerURL")
        public String prodServerUrl;
        @SerializedName(value = "serverURLDev", alternate = {"devServerURL", "developServerURL"})
        public String devServerUrl;
        @SerializedName("gcmSenderId")
        public String gcmSenderId;
        @SerializedName("twitterKey")
        public String twitterKey;
        @SerializedName("twitterSecret")
        public String twitterSecret;
    }

    /**
     * A display name plus a URL. Equality and hash use only the URL, so a labelled entry equals an
     * unlabelled one with the same URL, and two entries with null URLs are equal.
     */
    public static class ServerEntry {

        private String name;
        private String url;

        public ServerEntry(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return getName();
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ServerEntry)) return false;

            ServerEntry serverEntry = (ServerEntry) o;

            return url != null ? url.equals(serverEntry.url) : serverEntry.url == null;

        }

        @Override
        public int hashCode() {
            return url != null ? url.hashCode() : 0;
        }
    }
}
