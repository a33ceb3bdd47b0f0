/*
 * Lazy singleton over ApiManager for this app's server API. Static wrappers call the Retrofit
 * ApiService and pass the result through the shared transformer, which adds the offline check and
 * the threading. It also keeps session, push registration and ETag state in shared preferences.
 * Construction reads the preferred server URL and adds the auth and Chuck interceptors.
 * reinitialize rebuilds the whole stack, and with it the base URL. Project data comes either from
 * a bundled JSON asset or from the server, chosen by a settings flag.
 */
package ru.zalvero.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.api.ApiService;
import ru.zalvero.model.server.instance.AuthorizeRequest;
import ru.zalvero.model.server.instance.AuthorizeAnswer;
import ru.zalvero.model.server.instance.RefreshTokenRequest;
import ru.zalvero.model.server.instance.ServerInstanceRequest;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.model.server.CountsResponse;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ng.model.server.DCResponse;
import ru.zalvero.ng.model.server.DiscussionRequest;
import ru.zalvero.ng.model.server.DiscussionResponse;
import ru.zalvero.ng.model.server.EmailRequest;
import ru.zalvero.ng.model.server.EventListResponse;
import ru.zalvero.ng.model.server.EventStatusResponse;
import ru.zalvero.ng.model.server.MessageRequest;
import ru.zalvero.ng.model.server.MessageResponse;
import ru.zalvero.ng.model.server.PollChoicesRequest;
import ru.zalvero.ng.model.server.PollsListResponse;
import ru.zalvero.ng.model.server.PollsResponse;
import ru.zalvero.ng.model.server.RatingRequest;
import ru.zalvero.ng.model.server.RatingResponse;
import ru.zalvero.ng.model.server.ThreadListResponse;

import rx.Observable;

public class ZalveroApiManager extends ApiManager {
    /**
     * Separate from the inherited instance field, which the superclass constructor also points at
     * this object.
     */
    private static ZalveroApiManager sInstance;

    public ApiService apiService;
    private SharedPreferences preferences;
    private SharedPreferences etagPreferences;

    private ZalveroApiManager() {
        // The server URL is read only here, so a server change takes effect only after
        // reinitialize creates a new instance.
        super(ZalveroApplication.getInstance(), ServerConfig.getPreferredServerUrl());
        this.apiService = retrofit.create(ApiService.class);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // ETags live in their own "ETAG" preferences file so they can be cleared without touching
        // the default preferences.
        this.etagPreferences = ZalveroApplication.getInstance().getSharedPreferences("ETAG",
                Context.MODE_PRIVATE);
    }

    public static ZalveroApiManager getInstance() {
        // Created on first use; later calls return the same object until reinitialize clears it.
        if (sInstance == null) {
            sInstance = new ZalveroApiManager();
        }
        return sInstance;
    }

    public static <T> Observable<T> loadAsset(String name, Class<T> type) {
        // Just(1) only triggers the map. No scheduler is applied here, so the asset is read on
        // whatever thread subscribes.
        return Observable.just(1).map(AssetLoader.create(name, type));
    }

    public static Observable<DCInstance> fetchInstance(String strId) {
        // The id is appended to the base URL, so base "b/" and id "p/1" request "b/p/1".
        String id = getInstance().baseUrl + strId;
        return getService().getByUrl(id)
                .compose(getResponseTransformer());
    }

    public static Observable<DCInstance> fetchContentInstance(String strId, long dateChanged) {
        return getService()
                .getProjectContent(strId, dateChanged)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<AuthorizeAnswer>> authorize(AuthorizeRequest request) {
        // Passes "login" as the second argument; authorizeByDigits passes null instead.
        return getService()
                .login(request, "login")
                .compose(getResponseTransformer());
    }

    private static void savePushToken(String token) {
        getInstance().preferences.edit().putString("push_token", token).apply();
    }

    public static String getPushToken() {
        // Returns an empty string when no token has been saved yet.
        return getInstance().preferences.getString("push_token", "");
    }

    public static boolean isInstanceRegistered() {
        // Set only by registerDevice's success callback and cleared by resetSession.
        return getInstance().preferences.getBoolean("push_token_sent", false);
    }

    public static void setInstanceRegistered(boolean sent) {
        getInstance().preferences.edit().putBoolean("push_token_sent", sent).apply();
    }

    public static boolean refreshSession() {
        // Runs the call synchronously with execute, so the calling thread blocks until the server
        // replies.
        RefreshTokenRequest request = new RefreshTokenRequest(SessionManager.getRefreshToken());
        try {
            Response<AuthorizeAnswer> response = ZalveroApiManager.getService()
                    .authorize(request)
                    .execute();
            AuthorizeAnswer answer = response.body();
            // Session fields are overwritten before the result is checked. A null body throws here
            // and the method returns false.
            saveAuthorization(answer);
            // Succeeds only if the answer carries both an authorization and a user.
            return answer.getAuthorization() != null && answer.getUser() != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void saveAuthorization(AuthorizeAnswer answer) {
        SessionManager.setUserName(answer.getUserName());
        SessionManager.setAccessToken(answer.getAccessToken());
        SessionManager.setRefreshToken(answer.getRefreshToken());
        SessionManager.setUserId(answer.getUserId());
    }

    /**
     * Phone sign-in: POST auth with the Digits credentials.
     */
    public static Observable<Response<AuthorizeAnswer>> authorizeByDigits(AuthorizeRequest request) {
        return getService()
                .login(request, null)
                .compose(getResponseTransformer());
    }

    public static boolean hasToken() {
        // A stored non-empty access token is all that counts; its validity is not checked, and
        // isAuthorized returns the same result.
        return !android.text.TextUtils.isEmpty(SessionManager.getAccessToken());
    }

    public static boolean isAuthorized() {
        return hasToken();
    }

    /**
     * After a change of server the device has to register there again.
     */
    public static void resetSession() {
        // Only the registration flag is cleared; the stored push token and session tokens stay.
        setInstanceRegistered(false);
    }

    /**
     * A push token is requested only when the instance has push notifications on.
     */
    public static boolean canRegisterPushToken() {
        return SettingsManager.getInstance().isPushNotificationEnabled();
    }

    public static ApiService getService() {
        return getInstance().apiService;
    }

    public static ApiService getApi() {
        return getService();
    }

    public static Observable<Response<DiscussionResponse>> send(DiscussionRequest request) {
        return getService()
                .createDiscussion(request)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<ThreadListResponse>> fetchThreads() {
        return getService()
                .getDiscussions()
                .compose(getResponseTransformer());
    }

    public static Observable<Response<PollsListResponse>> loadPolls(String key, int value) {
        // The body is a single-entry map, so key "section" with value 3 sends {"section": 3}.
        Map<String, Integer> body = new HashMap<>();
        body.put(key, value);
        return getService()
                .getPolls(body)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<PollsListResponse>> getSectionPolls(String key, int value) {
        return loadPolls(key, value);
    }

    public static Observable<Response<PollsResponse>> getPoll(int id) {
        return getService()
                .getPoll(id)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<PollsResponse>> getPolls(int id) {
        return getPoll(id);
    }

    public static Observable<Response<DCResponse>> sendVote(int id, PollChoicesRequest choices) {
        return getService()
                .voteInPoll(id, choices)
                .compose(getResponseTransformer());
    }

    public static <T> Observable.Transformer<T, T> getResponseTransformer() {
        // Returns the one raw singleton; the generic cast is unchecked, so one instance serves
        // every element type.
        return ApiObservableTransformer.getInstance();
    }

    public static Observable<Response<MessageResponse>> sendMessage(int id, MessageRequest request) {
        return getService()
                .postDiscussionMessage(id, request)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<RatingResponse>> loadRating(String pageId, long visibility) {
        return getService()
                .getRating(pageId, visibility)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<RatingResponse>> rate(String id, long value, int progress) {
        return getService()
                .postRating(id, value, new RatingRequest(progress))
                .compose(getResponseTransformer());
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) ZalveroApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network gives null, which counts as unavailable, as does a network that exists
        // but is not connected.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static Observable<Response<DCResponse>> sendFire(String timeZone, int instanceId, long time) {
        return getService()
                .createLabel(timeZone, new FireEventManager.SessionTimestamp(instanceId, time))
                .compose(getResponseTransformer());
    }

    public static Observable<Response<DCResponse>> subscribeEmail(String token) {
        return getService()
                .createSubscription(new EmailRequest(token))
                .compose(getResponseTransformer());
    }

    public static Observable<Response<CountsResponse>> getEventMarks(int eventId) {
        return getService()
                .getEventFireLabels(eventId)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<EventStatusResponse>> getEventStatus(int eventId) {
        return getService()
                .getEventStatus(eventId)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<EventListResponse>> getNextEvent(int id) {
        return getService()
                .getActiveEvents(id)
                .compose(getResponseTransformer());
    }

    public static Observable<Response<EventListResponse>> apiFor(int id) {
        return getNextEvent(id);
    }

    public static void reinitialize() {
        // ETags are cleared first, on the existing or a newly built instance. Then the singleton
        // is dropped and rebuilt, picking up the current server URL.
        clearEtagCache();
        sInstance = null;
        getInstance();
    }

    public static void clearEtagCache() {
        getInstance().etagPreferences.edit().clear().apply();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        // Called from the superclass constructor, before apiService and the preferences are set,
        // so AuthInterceptor gets an object whose own fields are still null. getContext works
        // because context is assigned earlier in that constructor.
        return Arrays.asList(new Interceptor[]{
                new AuthInterceptor(this), new ChuckInterceptor(getContext()).showNotification(false)});
    }

    public String getETag(String url) {
        // Keys are "ETAG" plus the full URL; an unknown URL returns an empty string.
        return etagPreferences.getString("ETAG".concat(url), "");
    }

    public void saveEtag(String url, String etag) {
        etagPreferences.edit().putString("ETAG".concat(url), etag).apply();
    }

    public void onLanguageChanged() {
        // Clears every stored ETag, as clearEtagCache does, so later requests carry no ETag from
        // the old language.
        etagPreferences.edit().clear().apply();
    }

    public Observable<Response<DCInstance>> loadInstance() {
        // The local JSON setting chooses between the bundled asset and the server request.
        return SettingsManager.getInstance().isLocalJson()
                ? loadDrupalInstance()
                : loadRemoteInstance();
    }

    private Observable<Response<DCInstance>> loadDrupalInstance() {
        // The asset path skips the response transformer, so it has no offline check and no
        // scheduler switch.
        return loadAsset("drupal.json", DCInstance.class)
                .map(ResponseWrapper.getInstance());
    }

    private Observable<Response<DCInstance>> loadRemoteInstance() {
        return getService()
                .getProjectInfo()
                .compose(getResponseTransformer());
    }

    public void registerDevice(String token) {
        // The token is stored before the request, so a failed registration still leaves it saved.
        savePushToken(token);
        String fingerprint = SessionManager.getAndroidId();
        ServerInstanceRequest request = new ServerInstanceRequest(context, fingerprint, token);
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 2xx response marks the device as registered; any other status leaves the
                // flag unchanged.
                if (response.isSuccessful()) {
                    ZalveroApiManager.setInstanceRegistered(true);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Transport failures are only logged, leaving the flag false so registration can
                // be attempted again.
                timber.log.Timber.e(t);
            }
        };
        getService()
                .registerDevice(request)
                .enqueue(callback);
    }

    public Context getContext() {
        return context;
    }

    public static class NoConnectionException extends RuntimeException {
    }
}
