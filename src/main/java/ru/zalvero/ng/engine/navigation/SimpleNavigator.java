/*
 * A lighter Navigator built on ActivityStackManager. It sets fewer button flags than MainNavigator
 * and does nothing for loading. Menu and openScreen requests switch the component inside the
 * current screen. openWithClose and openWithBack launch new activities through
 * SimpleCloseScreenAction and SimpleBackScreenAction.
 */
package ru.zalvero.ng.engine.navigation;

import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ng.engine.manager.ActivityStackManager;

public class SimpleNavigator implements Navigator {

    /**
     * Both loading calls are empty, so screens driven by this navigator show no loading state.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Always switches, even to the component already shown, and sets no menu flags on it.
     */
    @Override
    public void toggleMenu(DCScreenComponentObject screenComponent) {
        ActivityStackManager.getCurrentScreen().switchComponent(screenComponent);
    }

    @Override
    public void openWithClose(DCScreenComponentObject newScreenComponent) {
        ActivityStackManager.getCurrentActivity().ifPresent(SimpleCloseScreenAction.of(newScreenComponent));
    }

    @Override
    public void openWithBack(DCScreenComponentObject newScreenComponent) {
        ActivityStackManager.getCurrentActivity().ifPresent(SimpleBackScreenAction.of(newScreenComponent));
    }

    @Override
    public void openScreen(DCScreenComponentObject newScreenComponent) {
        // Only screens opened above the root get a back button; a root screen (stack size 1) gets
        // no button flag at all, not even a menu button.
        if (ActivityStackManager.getScreenStack().size() != 1) {
            newScreenComponent.putParam("addBackButton", true);
        }
        ActivityStackManager.getCurrentScreen().switchComponent(newScreenComponent);
    }
}
