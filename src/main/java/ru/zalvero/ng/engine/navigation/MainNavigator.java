/*
 * Implements Navigator on top of ActivityStackManager. Menu selections and openScreen swap the
 * component inside the current screen rather than starting an activity, and they first set button
 * flags on the new component to match the stack depth. openWithClose and openWithBack instead
 * launch a new activity through CloseScreenAction or BackScreenAction. The loading calls reuse the
 * current screen's drawer state.
 */
package ru.zalvero.ng.engine.navigation;

import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ng.engine.manager.ActivityStackManager;

/**
 * Navigator for work with stack screens
 */
public class MainNavigator implements Navigator {

    @Override
    public void toggleMenu(DCScreenComponentObject newScreenComponent) {
        // If the component picked from the menu is the one already current, the drawer is only
        // closed and the screen is not switched again.
        if (ActivityStackManager.isSameObject(newScreenComponent)) {
            ActivityStackManager.getCurrentScreen().setDrawerOpen(false);
        } else {
            // Screens reached from the menu get a menu button and are marked IS_FROM_MENU before
            // they replace the current component.
            newScreenComponent.putParam("addMenuButton", true);
            newScreenComponent.putParam("IS_FROM_MENU", true);
            ActivityStackManager.getCurrentScreen().switchComponent(newScreenComponent);
        }
    }

    @Override
    public void openWithClose(DCScreenComponentObject newScreenComponent) {
        ActivityStackManager.getCurrentActivity().ifPresent(CloseScreenAction.of(newScreenComponent));
    }

    @Override
    public void openWithBack(DCScreenComponentObject newScreenComponent) {
        ActivityStackManager.getCurrentActivity().ifPresent(BackScreenAction.of(newScreenComponent));
    }

    @Override
    public void openScreen(DCScreenComponentObject newScreenComponent) {
        // The stack depth picks the button: with one screen the new component is treated as a root
        // and gets a menu button, and with two or more, say 3, it gets a back button.
        if (ActivityStackManager.getScreenStack().size() == 1) {
            newScreenComponent.putParam("addMenuButton", true);
        } else {
            newScreenComponent.putParam("addBackButton", true);
        }
        ActivityStackManager.getCurrentScreen().switchComponent(newScreenComponent);
    }

    @Override
    public void showLoading() {
        // Loading is shown by opening the current screen's drawer and hidden by closing it, so
        // these calls and toggleMenu all change the same drawer state.
        ActivityStackManager.getCurrentScreen().setDrawerOpen(true);
    }

    @Override
    public void hideLoading() {
        ActivityStackManager.getCurrentScreen().setDrawerOpen(false);
    }
}
