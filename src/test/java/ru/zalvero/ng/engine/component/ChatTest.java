package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** Discussions: a question to an expert is listed under the expert's name; its chat shows the messages with their times and sends a new one;
 * the messages list keeps polling after a failed request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp") // a screen tall enough for every tile of the start screen
public class ChatTest {

    @Test
    public void chatShowsAndSendsMessages() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            Activity start = app.current();
            app.signInByEmail("Sign in with e-mail");
            app.tap("Ask the experts");
            app.tap("Ask the expert");
            app.type(1, "Parking");
            app.type(2, "Is there parking?");
            List<View> icons = app.topBar();
            app.tap(icons.get(icons.size() - 1)); // the send icon
            // the discussion is listed under the expert's name, not the asker's
            Screens.idleUntil(() -> app.find("Anna Ivanova") != null);
            app.tap("Parking");

            Screens.idleUntil(() -> app.find("Is there parking?") != null);
            app.type(0, "Thanks!");
            app.touch(app.current().findViewById(R.id.send_btn));
            List<EditText> field = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), EditText.class, field);
            Screens.idleUntil(() -> field.get(0).length() == 0 && app.find("Thanks!") != null);
            List<String> rows = app.texts();
            // each row shows its text and, below it, its time and weekday
            assertTrue(rows.toString(), rows.get(rows.indexOf("Is there parking?") + 1).matches("\\d\\d:\\d\\d \\p{L}+"));
            assertTrue(rows.toString(), rows.get(rows.indexOf("Thanks!") + 1).matches("\\d\\d:\\d\\d \\p{L}+"));

            // the messages list, opened without a connection, lists the discussion once the connection is back
            while (app.current() != start) {
                app.back();
            }
            ConnectivityManager connectivity = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            app.tap("Messages");
            Screens.idleUntil(() -> app.find("No connection") != null);
            shadowOf(connectivity).setActiveNetworkInfo(online);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            Screens.idleUntil(() -> app.find("Parking") != null);
        } finally {
            app.stop();
        }
    }
}
