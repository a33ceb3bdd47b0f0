/*
 * Adapts Retrofit responses to three callbacks for next, error and completion, with defaults that
 * do nothing or show a server error snackbar. The body of each response decides the path. A
 * missing body or a body with a non-null error field goes to the error callback; otherwise the
 * next listener gets the body and the response's ETag is stored through ZalveroApiManager.
 * Completion fires on normal completion and also after a stream error.
 */
package ru.zalvero.network;

import org.zalvero.optimization.R;

import retrofit2.Response;

import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.model.server.DCResponse;

import rx.Subscriber;

public class ApiSubscriber<T extends DCResponse> extends Subscriber<Response<T>> {

    private final ApiCompletionListener completionListener;
    private final ErrorCallback<T> errorCallback;
    private final ApiNextListener<T> nextListener;

    public ApiSubscriber() {
        // Falls through to the single-listener constructor, so the default error handler shows a
        // snackbar.
        this(new EmptyNextHandler());
    }

    public ApiSubscriber(ApiNextListener<T> nextListener) {
        this(nextListener, new DefaultErrorHandler(), new EmptyCompletionHandler());
    }

    public ApiSubscriber(ApiNextListener<T> nextListener, ErrorCallback<T> errorCallback) {
        this(nextListener, errorCallback, new EmptyCompletionHandler());
    }

    public ApiSubscriber(ApiNextListener<T> nextListener,
                         ErrorCallback<T> errorCallback,
                         ApiCompletionListener completionListener) {

        this.nextListener = nextListener;
        this.errorCallback = errorCallback;
        this.completionListener = completionListener;
    }

    @Override
    public void onCompleted() {
        completionListener.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Stream failures, such as NoConnectionException from the transformer, carry only the
        // throwable; the response fields stay null.
        ApiError<T> error = new ApiError<>(e, null);
        errorCallback.onError(error);
        // Completion is also signalled here so that listeners doing cleanup in onCompleted run
        // after an error too.
        completionListener.onCompleted();
    }

    @Override
    public void onNext(Response<T> response) {
        final T res = response.body();
        // A null body, such as one from an error status, is reported as a cause like "HTTP 404".
        // Completion is not signalled on this path, and processing stops.
        if (res == null) {
            errorCallback.onError(new ApiError<T>(new Exception("HTTP " + response.code()), null));
            return;
        }
        // A body without an error field counts as success; the ETag is stored only on this path,
        // after the listener has run.
        if (res.error == null) {
            nextListener.onNext(res);
            saveEtag(response);
        } else {
            ApiError<T> error = new ApiError<>(null, res);
            errorCallback.onError(error);
        }
    }

    /**
     * Keys the ETag by the full request URL. If the header is missing, the stored value is
     * whatever get returns for an absent header.
     */
    public static void saveEtag(Response<?> response) {
        ZalveroApiManager.getInstance().saveEtag(response.raw().request().url().toString(), response.headers().get("ETag"));
    }

    public interface ApiNextListener<T> {

        void onNext(T result);
    }

    public interface ErrorCallback<T extends DCResponse> {

        void onError(ApiError<T> error);
    }

    public interface ApiCompletionListener {

        void onCompleted();
    }

    public static class ApiError<T extends DCResponse> {
        public final Throwable cause;
        public final T response;
        public final T errorResponse;
        public final T body;

        /**
         * All three fields point at the same server body; for transport failures all three are
         * null.
         */
        public ApiError(Throwable cause, T response) {
            this.cause = cause;
            this.response = response;
            this.errorResponse = response;
            this.body = response;
        }
    }

    public static class DefaultErrorHandler<T extends DCResponse> implements ErrorCallback<T> {

        @Override
        public void onError(ApiError<T> error) {
            SnackbarHelper.showInfo(R.string.server_error);
        }
    }

    public static class EmptyCompletionHandler implements ApiCompletionListener {

        @Override
        public void onCompleted() {

        }
    }

    public static class EmptyNextHandler<T> implements ApiNextListener<T> {

        @Override
        public void onNext(T t) {

        }
    }
}
