/*
 * Retrofit interface listing the app's server calls, with paths relative to the Retrofit
 * instance's base URL. Most methods return an RxJava Observable of a retrofit Response, so callers
 * see status code and headers as well as the body; getProjectContent and getByUrl emit only the
 * body, and authorize and registerDevice return a Call the caller runs itself. Path placeholders
 * are filled from @Path arguments and @Body objects are serialized by the configured converter.
 */
package ru.zalvero.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import ru.zalvero.model.server.instance.AuthorizeAnswer;
import ru.zalvero.model.server.instance.AuthorizeRequest;
import ru.zalvero.model.server.instance.RefreshTokenRequest;
import ru.zalvero.model.server.instance.ServerInstanceRequest;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.model.server.CountsResponse;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ng.model.server.DCResponse;
import ru.zalvero.ng.model.server.DiscussionRequest;
import ru.zalvero.ng.model.server.DiscussionResponse;
import ru.zalvero.ng.model.server.EmailRequest;
import ru.zalvero.ng.model.server.EventListResponse;
import ru.zalvero.ng.model.server.EventStatusResponse;
import ru.zalvero.ng.model.server.MessageListResponse;
import ru.zalvero.ng.model.server.MessageRequest;
import ru.zalvero.ng.model.server.MessageResponse;
import ru.zalvero.ng.model.server.PollChoicesRequest;
import ru.zalvero.ng.model.server.PollsListResponse;
import ru.zalvero.ng.model.server.PollsResponse;
import ru.zalvero.ng.model.server.RatingRequest;
import ru.zalvero.ng.model.server.RatingResponse;
import ru.zalvero.ng.model.server.ThreadListResponse;

import rx.Observable;

public interface ApiService {

    /**
     * Adds a Need-Add-ETag header with an empty value to this request only; the Response wrapper
     * lets the caller read the reply's headers.
     */
    @GET("project/info")
    @Headers("Need-Add-ETag: ")
    Observable<Response<DCInstance>> getProjectInfo();

    @GET("project/info/content/{type}/{id}")
    Observable<DCInstance> getProjectContent(@Path("type") String contentType,
                                      @Path("id") long contentId);

    @GET Observable<DCInstance> getByUrl(@Url String url);

    @GET("discussions")
    Observable<Response<ThreadListResponse>> getDiscussions();

    /**
     * Each map entry becomes a name=value query parameter; Retrofit throws if a key or value is
     * null.
     */
    @GET("polls")
    Observable<Response<PollsListResponse>> getPolls(@QueryMap Map<String, Integer> map);

    @GET("content/events/{eventId}/status")
    Observable<Response<EventStatusResponse>> getEventStatus(@Path("eventId") int eventId);

    /**
     * An int cannot be null, so previousEventId is always sent.
     */
    @GET("content/events/active")
    Observable<Response<EventListResponse>> getActiveEvents(@Query("previousEventId") int prevId);

    @GET("polls/{id}")
    Observable<Response<PollsResponse>> getPoll(@Path("id") int id);

    @GET("discussion/{id}/messages")
    Observable<Response<MessageListResponse>> getMessages(@Path("id") int id);

    /**
     * getRating and postRating share the rating/{type}/{id} path and differ only by HTTP method.
     */
    @GET("rating/{type}/{id}")
    Observable<Response<RatingResponse>> getRating(@Path("type") String type, @Path("id") long id);

    @GET("labels/info/{eventId}/fire")
    Observable<Response<CountsResponse>> getEventFireLabels(@Path("eventId") int eventId);

    /**
     * Returns a Call, not Observable, so the caller executes it directly. PUT auth is separate from POST
     * auth in login.
     */
    @PUT("auth")
    Call<AuthorizeAnswer> authorize(@Body RefreshTokenRequest authorizeRequest);

    /**
     * authorizeMode is sent as ?mode=...; Retrofit leaves the parameter out when it is null.
     */
    @POST("auth")
    Observable<Response<AuthorizeAnswer>> login(@Body AuthorizeRequest authorizeRequest, @Query("mode") String authorizeMode);

    /**
     * Sends X-Prevent-Registration with value true; the Void Call means only the response status
     * is of use.
     */
    @Headers({"X-Prevent-Registration: true"})
    @POST("device")
    Call<Void> registerDevice(@Body ServerInstanceRequest serverInstanceRequest);

    @POST("polls/{id}/vote")
    Observable<Response<DCResponse>> voteInPoll(@Path("id") int id, @Body PollChoicesRequest choiceRequest);

    @POST("discussion/{id}/message")
    Observable<Response<MessageResponse>> postDiscussionMessage(@Path("id") int id,
                                                         @Body MessageRequest discussionRequest);

    @POST("rating/{type}/{id}")
    Observable<Response<RatingResponse>> postRating(@Path("type") String type, @Path("id") long id, @Body RatingRequest ratingRequest);

    /**
     * type picks the labels path segment, and the body carries a
     * FireEventManager.SessionTimestamp.
     */
    @POST("labels/{type}")
    Observable<Response<DCResponse>> createLabel(@Path("type")String type, @Body FireEventManager.SessionTimestamp body);

    @POST("discussion")
    Observable<Response<DiscussionResponse>> createDiscussion(@Body DiscussionRequest discussionRequest);

    @POST("subscriptions")
    Observable<Response<DCResponse>> createSubscription(@Body EmailRequest emailRequest);
}
