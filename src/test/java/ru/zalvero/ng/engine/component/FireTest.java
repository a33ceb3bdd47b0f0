package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.find;
import static ru.zalvero.ng.engine.component.Screens.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonParser;
import io.realm.Realm;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;
import server.ZalveroServer;

/** Fire: the fire button on the fire screen of a running event sends a label, and the screen's counters show it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class FireTest {

    private ZalveroServer server;

    @After
    public void stopServer() {
        server.stop();
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
    }

    @Test
    public void fireIsSentAndCounted() throws Exception {
        server = LaunchFlowTest.startLocalServer();
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        long now = System.currentTimeMillis() / 1000L;
        // event 2 of the server's instance, running now
        new EntityParser().parseEntities(new JsonParser().parse("{\"template\":[{\"id\":1411,\"name\":\"content\","
                + "\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],\"content\":[{\"type\":\"event\",\"data\":"
                + "[{\"id\":2,\"name\":\"Cloud panel\",\"dateStart\":" + (now - 600) + ",\"dateEnd\":" + (now + 3600) + "}]}]}")
                .getAsJsonObject(), null);
        // a tap on a running event in the "right now" list makes it the fire event
        FireEventManager.setFireEventId(2);

        Activity fire = Robolectric.buildActivity(ScreenActivity.class, ScreenActivity.createIntent(
                RuntimeEnvironment.application, ScreenActions.fireModalEmpty().getComponent2())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = fire.getWindow().getDecorView();
        ArrayList<View> buttons = new ArrayList<>();
        decor.findViewsWithText(buttons, "Fire", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        buttons.get(0).performClick();
        TextView yourMarks = (TextView) ((ViewGroup) find(decor, "Your marks").getParent()).getChildAt(0);
        idleUntil(() -> "1".contentEquals(yourMarks.getText()));
    }


}
