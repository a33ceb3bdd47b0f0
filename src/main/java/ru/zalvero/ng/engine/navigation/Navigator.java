/*
 * Contract for moving between screens: swap the current screen's component, launch a new activity
 * with a back or close button, and show or hide loading.
 */
package ru.zalvero.ng.engine.navigation;

import ru.zalvero.database.object.DCScreenComponentObject;

/**
 * The navigator. Allows navigation between screens
 */
public interface Navigator {

    void showLoading();

    void hideLoading();

    void toggleMenu(DCScreenComponentObject screenComponent);

    void openWithClose(DCScreenComponentObject newScreenComponent);

    void openWithBack(DCScreenComponentObject newScreenComponent);

    void openScreen(DCScreenComponentObject newScreenComponent);
}
