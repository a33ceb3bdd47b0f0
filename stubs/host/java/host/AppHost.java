/*
 * The host's part of a start (not app code): stands in for the Android system that launches the app.
 * Robolectric creates the Application from the manifest, this runner starts the server replacement
 * (stubs/server) and the launcher activity, then starts each activity that the app asks for, the way the
 * system would, until the first content screen (ScreenActivity) is up. It prints what that screen shows
 * and saves a screenshot to target/start-screen.png. Run it with the README's start command.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppHost {
    private static final String FIRST_SCREEN = "ru.zalvero.ui.activity.ScreenActivity";
    private static final long TIMEOUT_MS = 60_000;

    @Test
    public void start() throws Exception {
        server.ZalveroServer backend = new server.ZalveroServer(server.ZalveroServer.configuredPort());
        backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            installProviders(app);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = launch(launch);
            long end = System.currentTimeMillis() + TIMEOUT_MS;
            while (!current.getClass().getName().equals(FIRST_SCREEN)) {
                Intent next = null;
                // Unlike the Android system, which starts a requested activity itself, Robolectric
                // only records the start. Nothing opens until this loop takes the intent from that
                // record, and if no start comes within the time limit the run ends with an
                // AssertionError.
                while (next == null && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(app).getNextStartedActivity();
                    if (next == null) {
                        Thread.sleep(50);
                    }
                }
                if (next == null) {
                    throw new AssertionError("the app stopped at " + current.getClass().getName());
                }
                current = launch(next);
            }
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = current.getWindow().getDecorView();
            System.out.println("== " + current.getClass().getSimpleName() + " \"" + current.getTitle() + "\"");
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            for (String text : texts) {
                System.out.println("  " + text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start-screen.png");
        } finally {
            backend.stop();
        }
    }

    /** The system installs the manifest's content providers when the app's process starts. */
    @SuppressWarnings("unchecked")
    private static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name))
                        .create(provider);
            }
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
