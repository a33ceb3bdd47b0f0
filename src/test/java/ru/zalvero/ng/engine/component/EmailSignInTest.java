package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Sign-in (job 19): a screen for signed-in users asks a new user to sign in first; signing in by e-mail there opens that screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp") // a screen tall enough for every tile of the start screen
public class EmailSignInTest {

    @Test
    public void signingInOpensTheScreenThatAskedForIt() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Messages");
            app.tap("Sign in by email");
            app.type(0, "kim@example.com");
            app.type(1, "secret1");
            app.tap("Submit");
            // the messages list takes the sign-in form's place and loads
            Screens.idleUntil(() -> app.find("No discussions yet") != null);
            assertNull(app.find("Sign in by email"));
        } finally {
            app.stop();
        }
    }
}
