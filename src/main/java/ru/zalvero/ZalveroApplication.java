package ru.zalvero;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.digits.sdk.android.aa;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.zalvero.base.adapter.CrashlyticsTree;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.DefaultSettings;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.engine.manager.PrefsManager;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.NetworkState;

import rx.c_2;

public class ZalveroApplication extends MultiDexApplication {
    private static ZalveroApplication instance;
    private com.d.a.b refWatcher;

    /**
     * Set by init() during onCreate; null before that.
     */
    public static ZalveroApplication getInstance (){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initTrueTime();
        // periodic tick every 30 seconds, handled on the main thread
        c_2.d(30L, TimeUnit.SECONDS)
                .abu()
                .b(rx.a.b.a_2.abG())
                .c(TickAction.create(this));
        init();
        new DefaultSettings(this);
    }

    /**
     * Package-private so TickAction can re-run it on every 8th tick. Skipped while isInitialized()
     * is true. The 5-second value is passed as 5000 ms, cast to int.
     */
    final void initTrueTime() {
        if (!com.instacart.library.truetime.d.isInitialized()) {
            com.instacart.library.truetime.e.DJ().fO((int) TimeUnit.SECONDS.toMillis(5L))
                    .fP(3)
                    .bj("pool.ntp.org")
                    .abu()
                    .b(rx.f.a_2.acZ())
                    .a(TimeLogAction.getInstance(), ErrorLogAction.getInstance());
        }
    }

    private void init() {
        // Must precede initFabric, which passes getInstance() and would get null otherwise.
        instance = this;
        refWatcher = com.d.a.a_2.c(this);

        com.jakewharton.a.a_2.b(this);

        // Runs before initFabric, where createTwitterCore reads the Twitter key and secret from
        // ServerConfig.
        ServerConfig.init();

        initFabric();
        initDebugDrawer();
        // Must precede migrateIfNeeded, which reads PREVIOUS_BUILD_VERSION through
        // PrefsManager.getPreferences().
        PrefsManager.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        ThemeManager.init(this);
        NetworkState.register(this);
        FireEventManager.getInstance();
        // Application.onCreate runs before any activity, so the stack holds every activity from
        // creation until destruction.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getActivityStack().push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivityStopped(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getActivityStack().remove(activity);
            }
        });
        migrateIfNeeded();
    }

    private void initFabric() {
        final List<h> kits = new ArrayList<>();
        kits.add(createTwitterCore());
        kits.add(new aa());
        kits.add(new Crashlytics());
        io.fabric.sdk.android.c.a(ZalveroApplication.getInstance(), kits.toArray(new h[kits.size()]));
    }

    private com.twitter.sdk.android.core.n createTwitterCore() {
        String twitterKey = ServerConfig.getTwitterKey();
        String twitterSecret = ServerConfig.getTwitterSecret();

        final TwitterAuthConfig authConfig = new TwitterAuthConfig(twitterKey, twitterSecret);
        return new com.twitter.sdk.android.core.n(authConfig);
    }

    private void initDebugDrawer() {
        // CrashlyticsTree is planted first. The log storage tree is planted only after its
        // cleanUp.
        a.a.a_2.a(new CrashlyticsTree());
        final io.palaima.debugdrawer.d.a.a_2 logStorage = io.palaima.debugdrawer.d.a.a_2.aQ(this);
        logStorage.cleanUp();
        a.a.a_2.a(logStorage.Ho());
    }

    /**
     Clears the Glide caches once when the stored build version differs from the current one.
     */
    private void migrateIfNeeded() {
        // A missing key reads as 0, so a fresh install also clears. Change both 2s together to
        // trigger the next clear.
        if(2 != PrefsManager.getPreferences().getInt("PREVIOUS_BUILD_VERSION", 0)) {
            rx.f.a_2.acZ().abz().a(GlideMemoryTrimAction.create(this));
            rx.a.b.a_2.abG().abz().a(GlideMemoryClearAction.create(this));
            // Written without waiting for the two scheduled actions. A failure while clearing is
            // therefore not retried.
            PrefsManager.getPreferences().edit().putInt("PREVIOUS_BUILD_VERSION", 2).apply();
        }
    }

    /**
     *  Events posted on every tick and on every second tick
     */
    public static class TickEvent {}
    public static class EvenTickEvent {}
}
