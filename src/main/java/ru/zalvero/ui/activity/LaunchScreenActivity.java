/*
 * Splash screen that shows a circular progress view while DCLifecycleManager runs the launch.
 * start opens it with the default data download, and startWithoutDownload sets an extra that makes
 * onCreate call showLaunchScreen instead of beginLaunch. Progress arrives as ProgressEvent posts
 * on the default EventBus and is handled on the main thread. The LifecycleErrorListener callbacks
 * hide the progress view on error and show it again when a request starts.
 */
package ru.zalvero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import org.zalvero.optimization.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zalvero.api.LifecycleErrorListener;
import ru.zalvero.ng.engine.manager.DCLifecycleManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ui.widget.CircularNumberProgressView;
import ru.zalvero.util.CommonUtils;

public class LaunchScreenActivity extends BaseActivity implements LifecycleErrorListener {

    protected CircularNumberProgressView progressView;

    public static void startWithoutDownload(Context context) {
        context.startActivity(
                new Intent(context, LaunchScreenActivity.class)
                        .putExtra("EXTRA_SHOULD_DOWNLOAD_DATA", false));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LaunchScreenActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, which receives the same instance.
        EventBus.getDefault().register(this);

        // Records the current time through PreferenceStore on every creation, before any view
        // setup.
        PreferenceStore.getInstance().putTypedPreference("1", 1, "1", CommonUtils.now());

        supportRequestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_screen);

        // progressView is assigned before the manager is started below, so the callbacks and
        // events that use it find it set.
        progressView = (CircularNumberProgressView) findViewById(R.id.activity_splash_screen_progress_bar);
        progressView.setColor(ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR));

        DCLifecycleManager dcLifecycleManager = DCLifecycleManager.getInstance();
        // A missing extra defaults to true, so an intent built by start begins the download.
        if (getIntent().getBooleanExtra("EXTRA_SHOULD_DOWNLOAD_DATA", true)) {
            dcLifecycleManager.beginLaunch(this);
        } else {
            dcLifecycleManager.showLaunchScreen(this);
        }
    }

    /**
     * Runs on the main thread whatever thread posted the event, so the view can be touched
     * directly; invalidate then redraws it with the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent event) {
        progressView.setProgress(event.progress);
        progressView.invalidate();
    }

    @Override
    public void onError(DCLifecycleManager.ErrorType errorType) {
        progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestStarted() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Posted to the default EventBus; progress is handed to setProgress unchanged.
     */
    public static class ProgressEvent {
        public float progress;

        public ProgressEvent(float progress) {
            this.progress = progress;
        }
    }
}
