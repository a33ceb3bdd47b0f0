package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.idleUntil;

import android.app.Activity;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 17: a signed-in user taps an expert in "Ask the experts", writes a question and sends it with the top bar's
 * send icon; the discussion it starts is listed on the messages screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class, qualifiers = "w360dp-h2400dp") // every drawer row shown
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionToExpertTest {

    @Test
    public void questionOpensItsDiscussion() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Sign in");
            app.tap("Sign in by email");
            app.type(0, "kim@example.com");
            app.type(1, "secret1");
            app.tap("Submit");
            // the sign-in screen took the start screen's place: the drawer leads on
            app.menu("Ask the experts"); // the menu button
            app.tap("Ivanova Anna ");
            app.type(1, "Badges");
            app.type(2, "Where do I get mine?");
            Activity question = app.current();
            List<View> icons = app.topBar();
            app.tap(icons.get(icons.size() - 1)); // the send icon
            idleUntil(question::isFinishing);
            app.settle();
            idleUntil(() -> app.find("Badges") != null);
        } finally {
            app.stop();
        }
    }
}
