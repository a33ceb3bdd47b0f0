package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.find;
import static ru.zalvero.ng.engine.component.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonParser;
import io.realm.Realm;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.zalvero.optimization.R;
import ru.zalvero.model.server.instance.AuthorizeAnswer;
import ru.zalvero.model.server.instance.AuthorizeRequest;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.model.server.DiscussionRequest;
import ru.zalvero.ng.model.server.MessageListResponse;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;
import server.ZalveroServer;

/** Discussions: a discussion tapped on the messages screen opens its chat, which shows its messages and sends a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class ChatTest {

    private ZalveroServer server;

    @After
    public void stopServer() {
        server.stop();
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
    }

    @Test
    public void chatShowsAndSendsMessages() throws Exception {
        server = LaunchFlowTest.startLocalServer();
        AtomicReference<Object> answer = new AtomicReference<>();
        ZalveroApiManager.authorize(new AuthorizeRequest(null, null, "kim@example.com", "secret1"))
                .subscribe(response -> answer.set(response.body()));
        idleUntil(() -> answer.get() != null);
        ZalveroApiManager.saveAuthorization((AuthorizeAnswer) answer.getAndSet(null));
        ZalveroApiManager.send(new DiscussionRequest("Parking", 2, "Boris", "Is there parking?"))
                .subscribe(response -> answer.set(response.body().discussion.id));
        idleUntil(() -> answer.get() != null);
        int discussionId = (Integer) answer.get();
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        new EntityParser().parseEntities(new JsonParser().parse("{\"template\":[{\"id\":1401,\"name\":\"content\","
                + "\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}]}").getAsJsonObject(), null);

        Activity messages = Robolectric.buildActivity(ScreenActivity.class, ScreenActivity.createIntent(
                RuntimeEnvironment.application, ScreenActions.messagesScreen().getComponent2())).setup().get();
        idleUntil(() -> find(messages.getWindow().getDecorView(), "Parking") != null);
        View tapped = find(messages.getWindow().getDecorView(), "Parking");
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();

        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class,
                shadowOf(messages).getNextStartedActivity()).create();
        Activity chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.list);
        // rows are not laid out: their "HH:mm cccc" time needs Android's date pattern letters, which the JVM lacks
        list.setLayoutManager(null);
        controller.start().postCreate(null).resume().visible();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.message)).setText("Thanks!");
        chat.findViewById(R.id.send_btn).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        AtomicReference<MessageListResponse> stored = new AtomicReference<>();
        ZalveroApiManager.getApi().getMessages(discussionId).subscribe(response -> stored.set(response.body()));
        idleUntil(() -> stored.get() != null);
        assertEquals(2, stored.get().items.size());
        assertEquals("Thanks!", stored.get().items.get(1).text);
    }


}
