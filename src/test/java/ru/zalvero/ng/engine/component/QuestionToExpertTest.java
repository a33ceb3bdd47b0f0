package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.find;
import static ru.zalvero.ng.engine.component.Screens.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import io.realm.Realm;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.zalvero.optimization.R;
import ru.zalvero.model.server.instance.AuthorizeAnswer;
import ru.zalvero.model.server.instance.AuthorizeRequest;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import server.ZalveroServer;

/** Ask an expert and discussions: a question sent from the expert's question screen starts a discussion, listed on the messages screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class QuestionToExpertTest {

    private ZalveroServer server;

    @After
    public void stopServer() {
        server.stop();
        // other test classes count the stored users
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
    }

    @Test
    public void questionOpensItsDiscussion() throws Exception {
        server = LaunchFlowTest.startLocalServer();
        AtomicReference<AuthorizeAnswer> answer = new AtomicReference<>();
        ZalveroApiManager.authorize(new AuthorizeRequest(null, null, "lee@example.com", "secret1"))
                .subscribe(response -> answer.set(response.body()));
        idleUntil(() -> answer.get() != null);
        ZalveroApiManager.saveAuthorization(answer.get());
        // the screens take the first stored template of a name: start from an empty store
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        new EntityParser().parseEntities(new JsonParser().parse("{\"template\":["
                + "{\"id\":1381,\"name\":\"content\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]},"
                + "{\"id\":1382,\"name\":\"content_fullscreen\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],"
                + "\"content\":[{\"type\":\"user\",\"data\":[{\"id\":1,\"name\":\"Anna\"}]}]}").getAsJsonObject(), null);

        Activity question = open(ScreenActions.questionScreen(NoteDataManager.findNote("user", 1)).getComponent2());
        ((EditText) question.findViewById(R.id.component_question_theme)).setText("Badges");
        ((EditText) question.findViewById(R.id.component_question_text)).setText("Where do I get mine?");
        // the top bar's send icon runs this action
        ActionHandler.handleAction(ScreenActions.sendQuestionScreen());
        idleUntil(question::isFinishing);

        Intent next = shadowOf(question).getNextStartedActivity();
        Activity messages = Robolectric.buildActivity(ScreenActivity.class, next).setup().get();
        idleUntil(() -> find(messages.getWindow().getDecorView(), "Badges") != null);
    }

    private static Activity open(ru.zalvero.database.object.DCScreenComponentObject screen) {
        Activity activity = Robolectric.buildActivity(ScreenActivity.class,
                ScreenActivity.createIntent(RuntimeEnvironment.application, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }


}
