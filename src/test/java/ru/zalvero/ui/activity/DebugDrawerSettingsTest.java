package ru.zalvero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.ng.engine.component.Screens;

/** The secret code turns debug on; a screen opened then has the debug drawer, whose "Local json" switch starts the app on the bundled instance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugDrawerSettingsTest {

    @Test
    public void secretCodeGivesTheNextScreenADrawerWhoseLocalJsonSwitchStartsOnTheBundledInstance() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Schedule");
            // the server now has other data than the bundled instance
            app.server.instanceFile = Screens.changedInstance(instance -> instance.getAsJsonObject("data").getAsJsonArray("menu")
                    .get(3).getAsJsonObject().addProperty("name", "People")).getPath();

            // dialled *#*#7253#*#*: the top screen closes, the start screen (built without a drawer) comes back
            app.current().sendBroadcast(new Intent("android.provider.Telephony.SECRET_CODE"));
            app.settle();
            assertEquals(1, app.stack.size());
            app.tap("Schedule");

            Activity before = app.current();
            app.swipe(before.getWindow().getDecorView().getWidth() - 2, 0); // from the right edge
            assertNotNull("the debug drawer open", app.find("Local json"));
            app.tap(((ViewGroup) app.find("Local json").getParent()).getChildAt(1));
            app.settleUntil(() -> app.current() != before && app.find("Speakers") != null);
            assertEquals(1, Collections.frequency(app.texts(), "Speakers"));
            assertFalse(app.texts().contains("People"));
        } finally {
            app.stop();
        }
    }
}
