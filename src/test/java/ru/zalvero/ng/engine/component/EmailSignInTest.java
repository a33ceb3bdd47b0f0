package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sign-in: a screen for signed-in users that a tile opens asks a new user to sign in first; signing in by
 * e-mail there opens that screen; both have the tile's back arrow to the start screen. The e-mail form's own tile
 * signs in with no sign-in screen below it, and the start screen then shows the signed-in user's tiles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp") // a screen tall enough for every tile of the start screen
public class EmailSignInTest {

    @Test
    public void signingInOpensTheScreenThatAskedForIt() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            Activity start = app.current();
            app.tap("Messages");
            app.tap(app.topBar().get(0)); // the back arrow the tile gave the screen
            assertSame(start, app.current());
            app.tap("Messages");
            app.signInByEmail("Sign in by email");
            // the messages list takes the sign-in form's place and loads
            Screens.idleUntil(() -> app.find("No discussions yet") != null);
            assertNull(app.find("Sign in by email"));
            app.tap(app.topBar().get(0));
            assertSame(start, app.current());
        } finally {
            app.stop();
        }
    }

    @Test
    public void signingInFromTheFormsTileShowsTheSignedInStartScreen() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            Activity start = app.current();
            app.signInByEmail("Sign in with e-mail");
            app.settleUntil(() -> app.current() == start);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(app.find("Sign in"));
            assertNull(app.find("Sign in with e-mail"));
            assertNotNull(app.find("Signed in"));
        } finally {
            app.stop();
        }
    }
}
