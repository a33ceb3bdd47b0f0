/*
 * Sets up process-wide services when the app starts. onCreate starts TrueTime NTP sync, then a
 * 30-second tick stream observed on the main thread whose TickAction posts events and retries
 * initTrueTime, then init. init sets the static instance, installs LeakCanary, loads ServerConfig,
 * starts Fabric, plants Timber trees, binds preferences, tracks activities and finally runs
 * migrateIfNeeded, which depends on the bound preferences.
 */
package ru.zalvero;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.digits.sdk.android.Digits;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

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

import rx.Observable;

public class ZalveroApplication extends MultiDexApplication {
    /**
     * Assigned in init rather than at construction, so getInstance returns null until onCreate
     * reaches init.
     */
    private static ZalveroApplication instance;
    private com.squareup.leakcanary.RefWatcher refWatcher;

    public static ZalveroApplication getInstance (){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initTrueTime();
        // periodic tick every 30 seconds, handled on the main thread
        Observable.interval(30L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(TickAction.create(this));
        init();
        new DefaultSettings(this);
    }

    /**
     * Starts a sync only while TrueTime has no time yet, so repeated calls from TickAction do
     * nothing once it succeeds. Each attempt times out after 5000 ms, with 3 retries.
     */
    final void initTrueTime() {
        if (!com.instacart.library.truetime.TrueTime.isInitialized()) {
            com.instacart.library.truetime.TrueTimeRx.build().withConnectionTimeout((int) TimeUnit.SECONDS.toMillis(5L))
                    .withRetryCount(3)
                    .initializeRx("pool.ntp.org")
                    .onBackpressureDrop()
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribe(TimeLogAction.getInstance(), ErrorLogAction.getInstance());
        }
    }

    private void init() {
        // Must come before initFabric, which passes getInstance() to Fabric.with.
        instance = this;
        refWatcher = com.squareup.leakcanary.LeakCanary.install(this);

        com.jakewharton.threetenabp.AndroidThreeTen.init(this);

        // Loaded before initFabric because createTwitterCore reads the Twitter key and secret from
        // ServerConfig.
        ServerConfig.init();

        initFabric();
        initDebugDrawer();
        // migrateIfNeeded runs later in init and reads these preferences through PrefsManager, so
        // this binding has to happen first.
        PrefsManager.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        ThemeManager.init(this);
        NetworkState.register(this);
        FireEventManager.getInstance();
        // Keeps ActivityStackManager's stack in step with the lifecycle: pushed on create, removed
        // on destroy; the other callbacks do nothing.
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
        final List<Kit> kits = new ArrayList<>();
        kits.add(createTwitterCore());
        kits.add(new Digits());
        kits.add(new Crashlytics());
        io.fabric.sdk.android.Fabric.with(ZalveroApplication.getInstance(), kits.toArray(new Kit[kits.size()]));
    }

    private com.twitter.sdk.android.core.TwitterCore createTwitterCore() {
        String twitterKey = ServerConfig.getTwitterKey();
        String twitterSecret = ServerConfig.getTwitterSecret();

        final TwitterAuthConfig authConfig = new TwitterAuthConfig(twitterKey, twitterSecret);
        return new com.twitter.sdk.android.core.TwitterCore(authConfig);
    }

    /**
     * Plants two Timber trees, one forwarding to Crashlytics and one into the debug drawer's
     * LumberYard store after cleanUp is called on it.
     */
    private void initDebugDrawer() {
        timber.log.Timber.plant(new CrashlyticsTree());
        final io.palaima.debugdrawer.timber.data.LumberYard logStorage = io.palaima.debugdrawer.timber.data.LumberYard.getInstance(this);
        logStorage.cleanUp();
        timber.log.Timber.plant(logStorage.tree());
    }

    /**
     Clears the Glide caches once when the stored build version differs from the current one.
     */
    private void migrateIfNeeded() {
        // The stored value defaults to 0 when absent, so a fresh install also takes this branch;
        // once 2 is written, later launches skip it.
        if(2 != PrefsManager.getPreferences().getInt("PREVIOUS_BUILD_VERSION", 0)) {
            // Glide clears the disk cache off the main thread and the memory cache on it, hence
            // the io scheduler here and the main-thread worker next.
            rx.Completable.fromAction(GlideMemoryTrimAction.create(this)).subscribeOn(rx.schedulers.Schedulers.io()).subscribe();
            rx.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(GlideMemoryClearAction.create(this));
            PrefsManager.getPreferences().edit().putInt("PREVIOUS_BUILD_VERSION", 2).apply();
        }
    }

    /**
     *  Events posted on every tick and on every second tick
     */
    public static class TickEvent {}
    public static class EvenTickEvent {}
}
