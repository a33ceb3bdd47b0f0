package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import io.realm.Realm;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.zalvero.optimization.R;
import ru.zalvero.base.adapter.GuidePrefs;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ui.GuideActivity;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;
import server.ZalveroServer;

/**
 * What the screen tests share: the app started from its launcher against the server replacement, as a user
 * starts it, then driven by taps on what it shows; every activity the app starts is opened, finished ones close.
 */
public final class Screens {
    public final ZalveroServer server;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    private Screens(ZalveroServer server) {
        this.server = server;
    }

    /** A first start on an empty store, up to the start screen (the first-run guide, when it opens, stays on top). */
    public static Screens start() throws Exception {
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        ActivityStackManager.getScreenStack().clear(); // a new process holds none of the screens an earlier test left
        Screens screens = new Screens(startLocalServer());
        Application app = screens.app;
        screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        screens.settleUntil(() -> screens.stack.stream().anyMatch(c -> c.get() instanceof ScreenActivity));
        screens.settle();
        return screens;
    }

    /** The server replacement on a free port, made the preferred server. */
    private static ZalveroServer startLocalServer() throws Exception {
        // The platform creates the manifest's providers before the app starts; Robolectric doesn't.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "org.zalvero.optimization.chuck.provider");
        ZalveroServer server = new ZalveroServer(0);
        server.start();
        ServerConfig.setPreferredServer(new ServerConfig.ServerEntry("Local", "http://127.0.0.1:" + server.getPort() + "/"));
        ZalveroApiManager.reinitialize();
        return server;
    }

    /** Ends the run as the process's end would: every open screen is closed, then the server stops. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = stack.remove(i);
            (stopped.remove(screen) ? screen : screen.pause().stop()).destroy();
        }
        server.stop();
        // GuidePrefs holds the preferences of the process's first app: the next test starts as a first start again
        GuidePrefs.INSTANCE.getPreferences().edit().remove("PREFS_IS_SHOWN_ONCE").commit();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Lets the app run a moment, opens what it started and closes what it finished. */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
            follow();
        }
    }

    /** Lets the app run, opening what it starts and closing what it finishes, until the condition holds (20 s). */
    public void settleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(() -> {
            follow();
            return done.getAsBoolean();
        });
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                open(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                ActivityController<? extends Activity> gone = stack.remove(i);
                boolean goneStopped = stopped.remove(gone);
                if (!goneStopped) {
                    gone.pause(); // as on a device, a finishing activity pauses before the one below resumes
                }
                if (i == stack.size() && i > 0) {
                    try {
                        shadowOf(stack.get(i - 1).get()).receiveResult(gone.getIntent(),
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    } catch (RuntimeException notStartedForResult) {
                        // nothing waits for its result
                    }
                    stopped.remove(stack.get(i - 1));
                    stack.get(i - 1).restart().resume();
                }
                (goneStopped ? gone : gone.stop()).destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            boolean pauseBelow = below != null && !stopped.contains(below);
            if (pauseBelow) {
                below.pause();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup().visible());
            if (pauseBelow) {
                stopped.add(below.stop());
            }
            for (ActivityController<? extends Activity> c : stack) {
                ActivityInfo info = app.getPackageManager().getActivityInfo(c.get().getComponentName(), 0);
                if (c == below && (info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0
                        || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && c != stack.get(stack.size() - 1)) {
                    c.get().finish();
                }
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with this text: in an open dialog first, then within the current screen's window; null when none. */
    public View find(String text) {
        List<TextView> shown = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), TextView.class, shown);
        }
        for (TextView view : shown) {
            if (text.contentEquals(view.getText().toString())) {
                return view;
            }
        }
        return find(current().getWindow().getDecorView(), text);
    }

    /** Waits for the text to show, taps it (its nearest clickable parent) and follows what it opens. */
    public void tap(String text) throws InterruptedException {
        idleUntil(() -> find(text) != null);
        tap(find(text));
    }

    public void tap(View view) throws InterruptedException {
        assertNotNull(view);
        View target = view;
        while (!target.hasOnClickListeners() && !(target instanceof CompoundButton) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() || target instanceof CompoundButton ? target : view).performClick();
        settle();
    }

    /** A finger's tap at x, y of the view; a single tap is confirmed once the double-tap time has passed. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** A finger's tap at the centre of the view, given to its window there (a view covering it takes it); follows what it opens. */
    public void touch(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        settle();
    }

    /** A finger dragged across the window 40 px below its top, from x to toX, as a drawer is pulled out from its edge. */
    public void swipe(float x, float toX) {
        View window = current().getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 40, 0));
        for (int i = 1; i <= 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + i * (toX - x) / 12f, 40, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 40, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the e-mail sign-in form with the shown entry and signs in there as the server replacement's user. */
    public void signInByEmail(String entry) throws InterruptedException {
        tap(entry);
        type(0, "kim@example.com");
        type(1, "secret1");
        tap("Submit");
    }

    /** Types into the n-th shown text field of the dialog, or of the screen when no dialog is open. */
    public void type(int n, String text) throws InterruptedException {
        List<EditText> fields = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), EditText.class, fields);
        }
        if (fields.isEmpty()) {
            collect(current().getWindow().getDecorView(), EditText.class, fields);
        }
        fields.get(n).setText(text);
        settle();
    }

    /** Closes the first-run guide, which a first start opens over the start screen. */
    public void skipGuide() throws InterruptedException {
        if (current() instanceof GuideActivity) {
            back();
        }
    }

    /** The sample instance as changed by the test, in a file of its own that the server replacement can serve. */
    public static File changedInstance(Consumer<JsonObject> change) throws IOException {
        JsonObject instance = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("src/main/assets/drupal.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(instance);
        File file = File.createTempFile("instance", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), instance.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** What GCM does with a message for the app: the c2dm broadcast, then the service it resolves to; the notification shown. */
    @SuppressWarnings("unchecked")
    public static Notification receivePush(String message, String params) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("from", "100000000001").putExtra("message", message).putExtra("params", params));
        shadowOf(Looper.getMainLooper()).idle();
        Intent delivered = shadowOf(app).getNextStartedService();
        ResolveInfo service = app.getPackageManager().resolveService(delivered, 0);
        Robolectric.buildService((Class<? extends Service>) Class.forName(service.serviceInfo.name), delivered)
                .create().startCommand(0, 1);
        idleUntil(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Taps the notification: the app starts through its launch and opens the pushed screen over a new start screen. */
    public void tap(Notification notification) throws Exception {
        Activity before = current();
        notification.contentIntent.send();
        settleUntil(() -> current() != before && current() instanceof ScreenActivity && stack.size() == 2);
    }

    /**
     * Opens the drawer with the top bar's menu button, or with a swipe from the left edge where the screen shows no
     * top bar (the start screen), taps the entry in it and lets the drawer close.
     */
    public void menu(String entry) throws InterruptedException {
        View drawer = current().findViewById(R.id.activity_base_drawer_frame);
        if (topBar().isEmpty()) {
            swipe(2, current().getWindow().getDecorView().getWidth() - 2);
        } else {
            tap(topBar().get(0));
        }
        idleUntil(() -> {
            frame();
            return find(drawer, entry) != null;
        });
        tap(find(drawer, entry));
        idleUntil(() -> {
            frame();
            return drawer.getVisibility() != View.VISIBLE;
        });
    }

    /** Draws the current screen once, as a device's next frame does: what moves on drawing (the drawer's slide) moves on. */
    public void frame() {
        View decor = current().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    public void back() throws InterruptedException {
        current().onBackPressed();
        settle();
    }

    /** The texts the current screen shows, in layout order. */
    public List<String> texts() {
        List<TextView> views = new ArrayList<>();
        collect(current().getWindow().getDecorView(), TextView.class, views);
        List<String> texts = new ArrayList<>();
        views.forEach(v -> texts.add(v.getText().toString()));
        return texts;
    }

    /** The buttons and icons the current screen's top bar shows, in layout order. */
    public List<View> topBar() {
        List<View> views = new ArrayList<>();
        collect(current().getWindow().getDecorView().findViewWithTag("topbar"), View.class, views);
        views.removeIf(v -> !v.hasOnClickListeners());
        return views;
    }

    /** The shown views of a type under view, in layout order. */
    public static <T> void collect(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The view under view with this text, shown within the window, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText().toString())
                && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
    }
}
