/*
 * Opens a screen with a back button as a new activity, for SimpleNavigator.openWithBack. It is
 * created through of() and handed to ifPresent on the current-activity lookup, so it runs only
 * when an activity is current. accept works the same way as BackScreenAction.accept.
 */
package ru.zalvero.ng.engine.navigation;

import android.app.Activity;
import android.content.Intent;

import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ui.activity.ScreenActivity;

final class SimpleBackScreenAction implements com.annimon.stream.function.Consumer {

    private final DCScreenComponentObject screenInfo;

    private SimpleBackScreenAction(DCScreenComponentObject screenInfo) {
        this.screenInfo = screenInfo;
    }

    public static com.annimon.stream.function.Consumer of(DCScreenComponentObject screenInfo) {
        return new SimpleBackScreenAction(screenInfo);
    }

    @Override
    public void accept(Object target) {
        // Throws ClassCastException if the target is not an Activity.
        Activity currentActivity = (Activity) target;
        // The back-button flag is put on the description before the intent is built from it.
        screenInfo.putParam("addBackButton", true);
        Intent actionIntent = ScreenActivity.createIntentWithoutModal(currentActivity, screenInfo);
        // The same request code 0 as the other screen launches here.
        currentActivity.startActivityForResult(actionIntent, 0);
    }
}
