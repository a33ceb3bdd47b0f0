package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A session of the schedule opens its detail with its speakers, and a speaker there opens the speaker's screen with the events they take part in; the app doesn't crash on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class, qualifiers = "w360dp-h2400dp") // the detail's speakers shown
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailScreenTest {

    @Test
    public void eventDetailOpensItsSpeaker() throws Exception {
        // what the app throws on the main thread outside a tap (e.g. through RxAndroid) would end it on a device
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Schedule");
            app.tap("Opening keynote");
            assertNotNull(app.find("Speakers"));

            app.tap("Ivanova Anna ");
            assertNotNull(app.find("Takes part in events"));
            assertEquals("[]", crashes.toString());
        } finally {
            app.stop();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
