package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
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
 * start screen, lists them newest first; the delete button of a long note's viewer deletes it.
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
            String note = "ask about slides\n\n\n\n\n\n\n\n"; // nine lines, longer than the viewer's half
            app.type(0, note);
            app.tap("Done");
            app.tap(buttons.get(buttons.size() - 1)); // the note icon again: the viewer, the event above its note
            View room = app.find("Hall A");
            int[] roomAt = new int[2];
            int[] noteAt = new int[2];
            room.getLocationOnScreen(roomAt);
            app.find(note).getLocationOnScreen(noteAt);
            assertTrue(noteAt[1] >= roomAt[1] + room.getHeight());
            List<CheckBox> star = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), CheckBox.class, star);
            app.touch(star.get(0));
            assertTrue(star.get(0).isChecked());
            app.back();
            app.back();
            app.back();

            app.tap("My notes");
            for (String title : new String[] {"Slides", "Badge"}) {
                buttons = app.topBar();
                app.tap(buttons.get(buttons.size() - 1)); // the add-note icon
                app.type(0, title);
                app.type(1, "bring " + title);
                app.tap("Done");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
            app.back(); // the start screen, whose tile opens the list again
            app.tap("My notes");

            List<String> texts = app.texts();
            assertEquals("Opening keynote", texts.get(texts.indexOf("Events") + 1));
            assertEquals(Arrays.asList("Other", "Badge", "Slides"), texts.subList(texts.indexOf("Other"), texts.size()));

            app.tap("Opening keynote"); // the note's viewer again
            View remove = app.current().findViewById(R.id.note_view_component_remove_button);
            // the note's half (buttons row, note, region, scroll view) scrolled to its end, where the delete button is clear of the fire button
            ((View) remove.getParent().getParent().getParent().getParent()).scrollTo(0, 1000);
            app.touch(remove);
            assertEquals(Arrays.asList("My notes", "Other", "Badge", "Slides"), app.texts()); // back on the list, without it
        } finally {
            app.stop();
        }
    }
}
