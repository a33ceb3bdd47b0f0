/*
 * Builds the action that opens the promo fire e-mail screen and passes it to ActionHandler. One
 * shared listener instance has no state, so any view can reuse it.
 */
package ru.zalvero.ui.dialogs;

import android.view.View;

import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.navigation.ScreenActions;

final class AchievementActionClickListener implements android.view.View.OnClickListener {

    private AchievementActionClickListener() {
    }

    private static final AchievementActionClickListener instance = new AchievementActionClickListener();

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(final View view) {
        // Only dispatches the action; the achievement dialog stays open and its dismiss runs only
        // from the other listeners.
        ActionHandler.handleAction(ScreenActions.promoFireEmailScreen());
    }
}
