package ru.zalvero.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.model.server.instance.AuthorizeAnswer;
import ru.zalvero.model.server.instance.AuthorizeRequest;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ng.model.server.DCResponse;
import ru.zalvero.ng.model.server.DiscussionRequest;
import ru.zalvero.ng.model.server.DiscussionResponse;
import ru.zalvero.ng.model.server.MessageListResponse;
import ru.zalvero.ng.model.server.MessageRequest;
import ru.zalvero.ng.model.server.MessageResponse;
import ru.zalvero.ng.model.server.PollChoicesRequest;
import ru.zalvero.ng.model.server.Poll;
import ru.zalvero.ng.model.server.PollsResponse;
import ru.zalvero.ng.model.server.ThreadListResponse;

import rx.Observable;
import server.ZalveroServer;

/** The app's own ZalveroApiManager against the server replacement (stubs/server), started in-process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
public class ServerReplacementTest {

    private ZalveroServer server;

    @Before
    public void startServer() throws Exception {
        server = LaunchFlowTest.startLocalServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the request; its answer is delivered on the main looper, which the test thread idles. */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(value::set, error::set);
        long end = System.currentTimeMillis() + 20000L;
        while (value.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        if (error.get() != null) throw new AssertionError(error.get());
        assertNotNull("no answer", value.get());
        return value.get();
    }

    @Test
    public void instanceIsDownloadedOnceThenAnsweredNotModified() throws Exception {
        AtomicReference<DCInstance> body = new AtomicReference<>();
        Response<DCInstance> first = await(ZalveroApiManager.getInstance().loadInstance());
        assertEquals(200, first.code());
        // ApiSubscriber hands on the body and stores the ETag, as at the app's start.
        new ApiSubscriber<DCInstance>(body::set).onNext(first);
        assertEquals(1000, body.get().data.getAsJsonObject("settings").get("startingComponentId").getAsInt());
        String url = first.raw().request().url().toString();
        assertEquals(first.headers().get("ETag"), ZalveroApiManager.getInstance().getETag(url));

        Response<DCInstance> second = await(ZalveroApiManager.getInstance().loadInstance());
        assertEquals(304, second.code());
    }

    @Test
    public void votesChangeTheCounts() throws Exception {
        Poll poll = await(ZalveroApiManager.getPoll(1)).body().polls.get(0);
        assertEquals(0, poll.votes);

        Response<DCResponse> vote = await(ZalveroApiManager.sendVote(1, new PollChoicesRequest(Collections.singletonList("great"))));
        assertNull(vote.body().error);
        PollsResponse after = await(ZalveroApiManager.getPoll(1)).body();
        assertEquals(1, after.polls.get(0).votes);
        assertEquals(1, after.polls.get(0).choices.get(0).amount);

        // The same device again: code 1, which VoteErrorHandler shows as closed voting.
        Response<DCResponse> again = await(ZalveroApiManager.sendVote(1, new PollChoicesRequest(Collections.singletonList("fine"))));
        assertEquals(1, again.body().error.code);
    }

    @Test
    public void signInThenDiscussAndSendAMessage() throws Exception {
        SessionManager.setAccessToken("Bearer not-a-token");
        Response<ThreadListResponse> refused = await(ZalveroApiManager.fetchThreads());
        assertEquals(401, refused.body().error.code);

        AuthorizeAnswer answer = await(ZalveroApiManager.authorize(new AuthorizeRequest(null, null, "ann@example.com", "secret"))).body();
        assertNull(answer.error);
        ZalveroApiManager.saveAuthorization(answer);
        assertTrue(ZalveroApiManager.isAuthorized());
        assertTrue(SessionManager.getUserId() > 0);

        DiscussionResponse created = await(ZalveroApiManager.send(new DiscussionRequest("Keynote", 1, "Anna", "Will the slides be shared?"))).body();
        assertNull(created.error);
        int discussionId = created.discussion.id;
        MessageResponse sent = await(ZalveroApiManager.sendMessage(discussionId, new MessageRequest("Thanks!"))).body();
        assertEquals(SessionManager.getUserId(), sent.message.uid);

        MessageListResponse messages = await(ZalveroApiManager.getApi().getMessages(discussionId).compose(ZalveroApiManager.<Response<MessageListResponse>>getResponseTransformer())).body();
        assertEquals(2, messages.items.size());
        assertEquals("Thanks!", messages.items.get(1).text);
        ThreadListResponse threads = await(ZalveroApiManager.fetchThreads()).body();
        assertEquals(1, threads.items.size());
        assertEquals(2, threads.items.get(0).messageIds.size());

        AuthorizeAnswer wrong = await(ZalveroApiManager.authorize(new AuthorizeRequest(null, null, "ann@example.com", "other"))).body();
        assertEquals(35860, wrong.error.code);
        assertNull(wrong.getAccessToken());
    }
}
