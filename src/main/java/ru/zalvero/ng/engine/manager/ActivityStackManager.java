package ru.zalvero.ng.engine.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.Stack;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ng.engine.component.screen.callbacks.TemplateScreenComponent;
import ru.zalvero.ng.engine.navigation.MainNavigator;
import ru.zalvero.ng.engine.navigation.Navigator;
import ru.zalvero.ng.engine.navigation.SimpleNavigator;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ui.activity.LaunchScreenActivity;
import ru.zalvero.ui.activity.ScreenActivity;

/**
 * Keeps the open activities (filled by the application's lifecycle callbacks) and the stack of
 * screens, knows the current screen, and opens screens through the navigator that suits the menu
 * type of the instance.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final Stack<ScreenActivity> screenStack = new Stack<>();
    private static ScreenActivity currentScreen;

    private Navigator navigator;

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public static Stack<ScreenActivity> getScreenStack() {
        return screenStack;
    }

    public static void pushScreen(ScreenActivity screen) {
        screenStack.push(screen);
    }

    public static void popScreen(ScreenActivity screen) {
        screenStack.remove(screen);
    }

    public static void setCurrentScreen(ScreenActivity screen) {
        currentScreen = screen;
    }

    public static void clearCurrentScreen() {
        currentScreen = null;
    }

    /**
     * The resumed screen; between a pause and the next resume, the screen on top of the stack.
     */
    public static ScreenActivity getCurrentScreen() {
        if (currentScreen != null) {
            return currentScreen;
        }
        return screenStack.isEmpty() ? null : screenStack.peek();
    }

    /**
     * The root component of the current screen.
     */
    public static TemplateScreenComponent getScreenState() {
        return getCurrentScreen().getScreenComponent();
    }

    public static Optional<Activity> getCurrentActivity() {
        return activityStack.isEmpty() ? Optional.<Activity>empty() : Optional.of(activityStack.peek());
    }

    public static void finishCurrentActivity() {
        getCurrentActivity().ifPresent(Activity::finish);
    }

    public static boolean isSameObject(DCScreenComponentObject screenComponent) {
        ScreenActivity screen = getCurrentScreen();
        return screen != null && screen.getScreenComponent() != null
                && screen.getScreenComponent().getData().getId() == screenComponent.getId();
    }

    public static void openMenu() {
        getCurrentScreen().setDrawerOpen(true);
    }

    public static void closeMenu() {
        getCurrentScreen().setDrawerOpen(false);
    }

    public static void startLaunchScreen(Context context) {
        LaunchScreenActivity.start(context);
    }

    /**
     * Called when a newer instance was stored in the background: the app relaunches without a
     * download when it has an activity open.
     */
    public static void relaunchIfNeeded() {
        getCurrentActivity().ifPresent(LaunchScreenActivity::startWithoutDownload);
    }

    /**
     * A changed setting (server, local json, debug) starts the app again from the launch screen.
     */
    public static void onSettingsChanged() {
        final Context context = getCurrentActivity().isPresent()
                ? getCurrentActivity().get() : ZalveroApplication.getInstance();
        context.startActivity(new Intent(context, LaunchScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static ActivityStackManager getController() {
        return getInstance();
    }

    /**
     * The forced update was declined: the app closes.
     */
    public void onUpdateCancelled() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }

    public void onInstanceLoaded(DCInstance instance) {
        navigator = SettingsManager.getInstance().getMenuType() == DCInstance.MenuType.HAMBURGER
                ? new MainNavigator() : new SimpleNavigator();
    }

    private Navigator getNavigator() {
        if (navigator == null) {
            onInstanceLoaded(null);
        }
        return navigator;
    }

    /**
     * Opens the screen as the root of a new task, in place of the launch screen.
     */
    public void openScreen(DCScreenComponentObject screen, Context context) {
        // The start screen is the root level, which MainNavigator marks for the menu button.
        if (getNavigator() instanceof MainNavigator) {
            screen.putParam("addMenuButton", true);
        }
        context.startActivity(ScreenActivity.createIntent(context, screen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * A screen chosen from the menu replaces the root component; any other opens over the current
     * one with a back button.
     */
    public void openFromMenu(DCScreenComponentObject screen) {
        ActionObject action = screen.getSaveCallback();
        if (action != null && action.getBoolean("from_menu")) {
            getNavigator().toggleMenu(screen);
        } else {
            getNavigator().openWithBack(screen);
        }
    }

    /**
     * Replaces the current screen's component.
     */
    public void openItem(DCScreenComponentObject screen) {
        getNavigator().openScreen(screen);
    }

    /**
     * Opens a modal screen with a close button.
     */
    public void openEntry(DCScreenComponentObject screen) {
        getNavigator().openWithClose(screen);
    }

    /**
     * Every open screen gets the event.
     */
    public void postEvent(KeyValue event) {
        for (ScreenActivity screen : new ArrayList<>(screenStack)) {
            screen.onEvent(event);
        }
    }

    /**
     * Closes every screen above the root one.
     */
    public void resetToRoot() {
        for (int i = screenStack.size() - 1; i > 0; i--) {
            screenStack.get(i).finish();
        }
    }
}
