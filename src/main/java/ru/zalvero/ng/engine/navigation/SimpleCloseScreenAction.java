/*
 * Opens a screen modally with a close button, for SimpleNavigator.openWithClose. of() wraps the
 * description, and the consumer runs through ifPresent on the current-activity lookup. accept sets
 * addCloseButton, starts createIntent(..., true) for a result, and then plays a slide-up
 * transition while the current screen stays.
 */
package ru.zalvero.ng.engine.navigation;

import android.app.Activity;
import android.content.Intent;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ui.activity.ScreenActivity;

final class SimpleCloseScreenAction implements com.annimon.stream.function.Consumer {

    private final DCScreenComponentObject screenInfo;

    private SimpleCloseScreenAction(DCScreenComponentObject screenInfo) {
        this.screenInfo = screenInfo;
    }

    public static com.annimon.stream.function.Consumer of(DCScreenComponentObject screenInfo) {
        return new SimpleCloseScreenAction(screenInfo);
    }

    @Override
    public void accept(Object target) {
        // Throws ClassCastException if the target is not an Activity.
        Activity currentActivity = (Activity) target;
        screenInfo.putParam("addCloseButton", true);
        Intent intent = ScreenActivity.createIntent(currentActivity, screenInfo, true);
        currentActivity.startActivityForResult(intent, 0);
        // This must follow startActivityForResult directly so that Android applies the animation
        // to that launch.
        currentActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }
}
