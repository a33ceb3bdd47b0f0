/*
 * Starts a screen with a back button as a new activity. MainNavigator.openWithBack builds one
 * through of() and passes it to ifPresent on the current-activity lookup, so accept runs only when
 * an activity is current. accept puts the addBackButton flag on the screen description before it
 * builds the intent.
 */
package ru.zalvero.ng.engine.navigation;

import android.app.Activity;
import android.content.Intent;

import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ui.activity.ScreenActivity;

/**
 * Opens a screen with a back button.
 */
final class BackScreenAction implements com.annimon.stream.function.Consumer {

    /**
     * Screen description that the launched activity is built from; it is fixed at construction and
     * written to on each accept.
     */
    private final DCScreenComponentObject screenInfo;

    private BackScreenAction(DCScreenComponentObject screenInfo) {
        this.screenInfo = screenInfo;
    }

    public static com.annimon.stream.function.Consumer of(DCScreenComponentObject screenInfo) {
        return new BackScreenAction(screenInfo);
    }

    @Override
    public void accept(Object target) {
        // The cast throws ClassCastException for anything but an Activity; the navigator only
        // passes the current activity.
        Activity currentActivity = (Activity) target;
        // The flag is set before the intent is built so that the screen the intent carries already
        // asks for a back button.
        screenInfo.putParam("addBackButton", true);
        Intent actionIntent = ScreenActivity.createIntentWithoutModal(currentActivity, screenInfo);
        // Request code 0 is the same for every screen opened this way, so results from these
        // screens can't be told apart by their code.
        currentActivity.startActivityForResult(actionIntent,0);
    }
}
