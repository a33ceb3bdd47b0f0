/*
 * Tracks whether the app is visible using activity resume and pause callbacks and two flags,
 * foreground and paused, held on one shared instance. A resume clears paused. If the app was in
 * the background, the resume also sets foreground and notifies every listener. A pause sets paused
 * and schedules a check on the main thread, and that check moves the app to the background unless
 * a resume cancels it first. register has to be called at startup, or no callbacks arrive.
 */
package ru.zalvero.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground and when it goes to the background. The
 * background is reported a moment after the last activity paused, so moving between activities
 * reports nothing.
 */
public class NetworkState implements Application.ActivityLifecycleCallbacks {

    private static NetworkState instance;

    /**
     * Copy-on-write, so a listener added while others are being notified does not break the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once, because removeCallbacks matches this same Runnable object when it cancels a
     * pending check.
     */
    private final Runnable backgroundCheck = DeferredCall.create(this);
    /**
     * Set by register or by a resume after the background; it stops onForeground from repeating on
     * every activity switch.
     */
    private boolean foreground;
    private boolean paused = true;

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    public static synchronized NetworkState getInstance() {
        if (instance == null) {
            instance = new NetworkState();
        }
        return instance;
    }

    public static void register(Application application) {
        // The process's first resume is its start, not a return from the background.
        getInstance().foreground = true;
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Cancels a background check still pending from the previous activity's pause.
        handler.removeCallbacks(backgroundCheck);
        if (!foreground) {
            foreground = true;
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        handler.removeCallbacks(backgroundCheck);
        // Example: activity A pauses at 0 ms and B resumes at 120 ms, so the check posted for 500
        // ms is removed and nothing is reported. If nothing resumes by 500 ms, onBackground fires.
        handler.postDelayed(backgroundCheck, 500);
    }

    static void checkBackground(NetworkState state) {
        // Both flags must hold: foreground makes the report happen once per stay, and paused skips
        // it if an activity has resumed since.
        if (state.foreground && state.paused) {
            state.foreground = false;
            for (Listener listener : state.listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
