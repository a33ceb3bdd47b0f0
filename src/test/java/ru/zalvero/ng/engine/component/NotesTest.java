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

/** Personal notes: notes written from "My notes" are saved on "Done", and "My notes", opened again from the menu's Home, lists them newest first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest {

    @Test
    public void savedNotesAreListedNewestFirst() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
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
            app.tap(app.topBar().get(0));
            View drawer = app.current().findViewById(R.id.activity_base_drawer_frame);
            Screens.idleUntil(() -> {
                app.frame();
                return drawer.getVisibility() == View.VISIBLE;
            });
            app.tap(Screens.find(drawer, "Home"));
            Screens.idleUntil(() -> {
                app.frame();
                return drawer.getVisibility() != View.VISIBLE;
            });
            List<RecyclerView> lists = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), RecyclerView.class, lists);
            lists.get(0).scrollToPosition(0); // the top of its tiles
            app.tap("My notes");

            List<String> texts = app.texts();
            assertEquals(Arrays.asList("Other", "Badge", "Slides"), texts.subList(texts.indexOf("Other"), texts.size()));
        } finally {
            app.stop();
        }
    }
}
