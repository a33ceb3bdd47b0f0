package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/**
 * Personal notes: a note written on a session that a notification opened over the start screen (whose slider
 * was never shown) and notes written from "My notes" are saved on "Done"; "My notes", opened again from the
 * menu's Home, lists them newest first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest {

    @Test
    public void savedNotesAreListedNewestFirst() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            // a notification opens the schedule over the start screen, below which its slider stays unshown
            app.tap(Screens.receivePush("Schedule changed", "{\"component\":{\"id\":1002}}"));
            app.tap("Opening keynote");
            List<View> buttons = app.topBar();
            app.tap(buttons.get(buttons.size() - 1)); // the note icon
            app.type(0, "ask about slides");
            app.tap("Done");
            app.back();
            app.back();

            app.tap("My notes"); // the tile replaces the start screen in place
            for (String title : new String[] {"Slides", "Badge"}) {
                // the top bar's add-note icon, beside the screen's title
                ViewGroup bar = (ViewGroup) app.find("My notes").getParent();
                app.tap(((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0));
                app.type(0, title);
                app.type(1, "bring " + title);
                app.tap("Done");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
            // the menu button, then Home, whose tile opens the list again
            app.menu("Home");
            View drawer = app.current().findViewById(R.id.activity_base_drawer_frame);
            Screens.idleUntil(() -> {
                app.frame();
                return drawer.getVisibility() != View.VISIBLE;
            });
            List<RecyclerView> lists = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), RecyclerView.class, lists);
            lists.get(0).scrollToPosition(0); // the top of its tiles
            app.tap("My notes");

            List<String> texts = app.texts();
            assertEquals("Opening keynote", texts.get(texts.indexOf("Events") + 1));
            assertEquals(Arrays.asList("Other", "Badge", "Slides"), texts.subList(texts.indexOf("Other"), texts.size()));
        } finally {
            app.stop();
        }
    }
}
