package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.idleUntil;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.zalvero.ui.GuideActivity;

/**
 * Job 17: a signed-in user taps an expert in "Ask the experts", writes a question and sends it with the top bar's
 * send icon; the discussion it starts is listed on the messages screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionToExpertTest {

    @Test
    public void questionOpensItsDiscussion() throws Exception {
        Screens app = Screens.start();
        try {
            if (app.current() instanceof GuideActivity) {
                app.back(); // the first-run guide, shown on a first start
            }
            app.tap("Sign in");
            app.tap("Sign in by email");
            app.type(0, "kim@example.com");
            app.type(1, "secret1");
            app.tap("Submit");
            // the start screen's tiles reload after signing in: back to the first ones, as a user scrolls
            List<RecyclerView> lists = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), RecyclerView.class, lists);
            lists.get(0).scrollToPosition(0);

            app.tap("Ask the experts");
            app.tap("Ivanova Anna ");
            app.type(1, "Badges");
            app.type(2, "Where do I get mine?");
            // the send icon stands right of the screen's title in the top bar
            View title = app.find("Ask the expert");
            ViewGroup bar = (ViewGroup) title.getParent();
            Activity question = app.current();
            app.tap(((ViewGroup) bar.getChildAt(bar.indexOfChild(title) + 1)).getChildAt(0));
            idleUntil(question::isFinishing);
            app.settle();
            idleUntil(() -> app.find("Badges") != null);
        } finally {
            app.stop();
        }
    }
}
