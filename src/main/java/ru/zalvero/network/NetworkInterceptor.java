/*
 * OkHttp network interceptor, installed once by ApiManager, that wraps every response body in a
 * ProgressTracking.ProgressResponseBody. The request path selects the listener: the launch screen
 * listener for project info, otherwise a listener that ignores progress.
 */
package ru.zalvero.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.zalvero.util.ProgressTracking;

final class NetworkInterceptor implements Interceptor {
    private static final NetworkInterceptor ourInstance = new NetworkInterceptor();

    public static Interceptor getInstance() {
        return ourInstance;
    }

    private NetworkInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // only project info downloads report progress to the launch screen
        ProgressTracking.ProgressListener progressListener = request.url().encodedPath().contains("/project/info") ?
            LaunchProgressListener.getInstance() : NoOpProgressListener.getInstance();

        // Progress is reported as the wrapped body is read, not here, so the listener fires as the
        // caller consumes the response.
        Response response = chain.proceed(request);
        return response.newBuilder().body(new ProgressTracking.ProgressResponseBody(response.body(), progressListener)).build();
    }
}
