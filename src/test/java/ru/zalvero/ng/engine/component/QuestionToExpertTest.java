package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A signed-in user taps an expert in "Ask the experts", writes a question and sends it with the top bar's
 * send icon; the discussion it starts is listed on the messages screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class, qualifiers = "w360dp-h2400dp") // every tile shown
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionToExpertTest {

    @Test
    public void questionOpensItsDiscussion() throws Exception {
        Screens app = Screens.start();
        try {
            Activity question = ask(app, "Where do I get mine?");
            // the messages screen opens and loads the user's discussions
            app.settleUntil(() -> app.current() != question && (app.find("Anna Ivanova") != null || app.find("No discussions yet") != null));
            assertNotNull("the question's discussion listed", app.find("Badges"));
        } finally {
            app.stop();
        }
    }

    @Test
    public void questionOfTwoParagraphsIsSent() throws Exception {
        Screens app = Screens.start();
        try {
            Activity question = ask(app, "Where do I get mine?\n\nI come on Monday.");
            // the old text pattern's dot stopped at the first line break and the form refused the question
            app.settleUntil(() -> app.current() != question && app.find("Badges") != null);
        } finally {
            app.stop();
        }
    }

    /** Signs in, writes the question "Badges" with the given text to Ivanova Anna and taps send; returns the question's screen. */
    private static Activity ask(Screens app, String text) throws InterruptedException {
        app.skipGuide();
        app.tap("Sign in");
        app.signInByEmail("Sign in by email");
        app.tap("Ask the experts");
        app.tap("Ivanova Anna ");
        app.type(1, "Badges");
        app.type(2, text);
        Activity question = app.current();
        List<View> icons = app.topBar();
        app.tap(icons.get(icons.size() - 1)); // the send icon
        return question;
    }
}
