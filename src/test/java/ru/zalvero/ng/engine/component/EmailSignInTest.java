package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.find;
import static org.junit.Assert.assertFalse;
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
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.zalvero.optimization.R;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import server.ZalveroServer;

/** Sign-in: the e-mail form of the auth screen signs in at the server and hands the session back to the auth screen, which keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class EmailSignInTest {

    private ZalveroServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void emailFormSignsInThroughTheAuthScreen() throws Exception {
        server = LaunchFlowTest.startLocalServer();
        SessionManager.setUserId(0);
        // the screens take the first stored template named "content": start from an empty store
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        new EntityParser().parseEntities(new JsonParser().parse("{"
                + "\"template\":[{\"id\":1371,\"name\":\"content\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],"
                + "\"component\":[{\"id\":1372,\"type\":\"screen\",\"template\":{\"id\":1371},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":1373}]}]},"
                + "{\"id\":1373,\"type\":\"auth\",\"emailLogin\":true}]}").getAsJsonObject(), null);
        assertFalse(SessionManager.isLoggedIn());

        Activity auth = open(ScreenActivity.createIntent(RuntimeEnvironment.application, NoteDataManager.findItemById(1372)));
        click(auth, "Sign in by email");
        ShadowActivity.IntentForResult request = shadowOf(auth).getNextStartedActivityForResult();
        Activity form = open(request.intent);
        ((EditText) form.findViewById(R.id.email)).setText("kim@example.com");
        ((EditText) form.findViewById(R.id.password)).setText("secret1");
        click(form, "Submit");
        long end = System.currentTimeMillis() + 20000L;
        while (!form.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }

        shadowOf(auth).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SessionManager.isLoggedIn());
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

}
