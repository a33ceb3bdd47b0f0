package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ru.zalvero.ui.GuideActivity;

/** Personal notes: notes written from "My notes" are saved on "Done", the start screen (with its slider) takes the news, and "My notes" lists them newest first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest {

    @Test
    public void savedNotesAreListedNewestFirst() throws Exception {
        Screens app = Screens.start();
        try {
            if (app.current() instanceof GuideActivity) {
                // a process shows the first-run guide once
                app.back();
            }
            app.tap("My notes");
            for (String title : new String[] {"Slides", "Badge"}) {
                // the top bar's add-note icon, beside the screen's title
                ViewGroup bar = (ViewGroup) app.find("My notes").getParent();
                app.tap(((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0));
                app.type(0, title);
                app.type(1, "bring " + title);
                app.tap("Done");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
            app.back();
            app.tap("My notes");

            List<String> texts = app.texts();
            assertEquals(Arrays.asList("Other", "Badge", "Slides"), texts.subList(texts.indexOf("Other"), texts.size()));
        } finally {
            app.stop();
        }
    }
}
