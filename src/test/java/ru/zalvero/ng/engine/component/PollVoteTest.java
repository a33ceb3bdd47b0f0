package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.zalvero.optimization.R;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.model.server.Poll;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import server.ZalveroServer;

/** Polls: a choice made on the vote screen is sent to the server, which counts it, and the poll is marked voted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class PollVoteTest {

    private ZalveroServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void voteFromTheVoteScreenIsCounted() throws Exception {
        // the screens take the first stored template named "content": start from an empty store
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        server = LaunchFlowTest.startLocalServer();
        new EntityParser().parseEntities(new JsonParser().parse("{\"template\":[{\"id\":1351,\"name\":\"content\","
                + "\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}]}").getAsJsonObject(), null);
        Activity screen = Robolectric.buildActivity(ScreenActivity.class, ScreenActivity.createIntent(
                RuntimeEnvironment.application, ScreenActions.voteScreen(1, "event", 1, true).getComponent2())).setup().get();

        AtomicReference<View> fine = new AtomicReference<>();
        idleUntil(() -> {
            fine.set(find(screen.getWindow().getDecorView(), "Fine"));
            return fine.get() != null;
        });
        fine.get().performClick();
        screen.findViewById(R.id.component_vote_vote_button).performClick();
        idleUntil(() -> PreferenceStore.getInstance().getFlag("polls", 1, "voted"));

        AtomicReference<Poll> poll = new AtomicReference<>();
        ZalveroApiManager.getPoll(1).subscribe(response -> poll.set(response.body().polls.get(0)));
        idleUntil(() -> poll.get() != null);
        assertEquals(1, poll.get().votes);
        assertEquals(1, poll.get().choices.get(1).amount);
    }


    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
