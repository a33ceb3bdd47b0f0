/*
 * Hosts one root TemplateScreenComponent, built from a stored DCScreenComponentObject whose
 * generated id comes from the saved state or the intent, and forwards each activity lifecycle
 * callback to it. onCreate resolves the object, falls back to the configured start screen and
 * finishes when neither exists. It may swap the component for a sign-in screen through
 * redirectIfUnauthorized, wraps its view in a drawer layout, and sets up the optional hamburger
 * menu and debug drawer. switchComponent and the pendingActionComplete event replace the root
 * later, taking the old one through onPause, onStop and onDestroy before starting the new one.
 * ActivityStackManager holds the screen from onCreate to onDestroy and marks it current between
 * onResume and onPause, which decides when the update dialog may appear.
 */
package ru.zalvero.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.palaima.debugdrawer.DebugDrawer;
import io.palaima.debugdrawer.timber.TimberModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zalvero.optimization.R;

import com.app.databinding.ActivityBaseWithDrawerBinding;
import com.readystatesoftware.chuck.Chuck;

import ru.zalvero.base.adapter.GuidePrefs;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.BuilderFactory;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.screen.callbacks.TemplateScreenComponent;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.engine.manager.DCLifecycleManager;
import ru.zalvero.ng.engine.manager.DebugPreferences;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ui.GuideActivity;
import ru.zalvero.util.DebugSwitch;
import ru.zalvero.util.DebugSpinnerModule;
import ru.zalvero.util.RealmUtils;
import ru.zalvero.util.ViewHelper;
import ru.zalvero.base.adapter.IterableUtils;

public class ScreenActivity extends BaseActivity {
    /**
     * Bundle key under which onSaveInstanceState stores the root component's generated id;
     * getSavedGeneratedId reads it back.
     */
    private static final String STATE_COMPONENT_GENERATED_ID = "STATE_COMPONENT_GENERATED_ID";
    /**
     * Root component, replaced by redirectIfUnauthorized, switchComponent and the
     * pendingActionComplete event. It stays null when onCreate builds no component, and only
     * onDestroy checks for that.
     */
    private TemplateScreenComponent component;
    private FrameLayout contentContainer;
    private FrameLayout hamburgerContainer;
    /**
     * Set only when the hamburger screen object exists; onEvent dispatches every event to it as
     * well as to the root.
     */
    private TemplateScreenComponent hamburgerComponent;
    private DrawerLayout drawerLayout;
    private DebugDrawer debugDrawer;
    /**
     * The requested component, kept aside while a sign-in screen stands in for it; onEvent
     * restores it and clears this field on pendingActionComplete.
     */
    private TemplateScreenComponent pendingComponent;
    /**
     * Read from EXTRA_MODAL. It feeds the addCloseButton and IS_MODAL params and picks the
     * slide-out animation in finish.
     */
    private boolean modal;
    private boolean resumed;
    private boolean showMenuButton = true;
    /**
     * Set in onDestroy and cleared in onResume; isActivityDestroyed reports it.
     */
    private boolean destroyed;
    private ActivityBaseWithDrawerBinding binding;
    /**
     * Package-private so the static onUpdateDialogDismissed can reset it. While it is true,
     * showUpdateDialog opens no second dialog.
     */
    boolean updateDialogShown;
    /**
     * Becomes true at the end of the first onResume; see the check in onResume.
     */
    private boolean shownBefore;

    /**
     * Non-modal form of the three-argument createIntent.
     */
    public static Intent createIntent(Context context, DCScreenComponentObject screenComponentObject) {
        return createIntent(context, screenComponentObject, false);
    }

    /**
     * Delegates to the two-argument createIntent, so the modal flag is false.
     */
    public static Intent createIntentWithoutModal(Context context, DCScreenComponentObject screenComponentObject) {
        return createIntent(context, screenComponentObject);
    }

    /**
     * The object is saved before the intent is built, because only its generated id and the modal
     * flag travel in the extras and onCreate looks the object up again through NoteDataManager.
     */
    public static Intent createIntent(Context context, DCScreenComponentObject screenComponentObject,
                                      boolean isModal) {
        screenComponentObject.setSaving(false);
        screenComponentObject.prepareState();
        screenComponentObject.save();
        return new Intent(context, ScreenActivity.class)
                .putExtra("EXTRA_SCREEN_COMPONENT_OBJECT_GENERATED_ID",
                        screenComponentObject.getGeneratedId())
                .putExtra("EXTRA_MODAL", isModal);
    }

    /**
     * Builds the debug drawer only when debug preferences are on. Otherwise debugDrawer stays null
     * and every lifecycle forward skips it.
     */
    private void setupDebugDrawer() {
        if (DebugPreferences.getInstance().isDebug()) {
            io.palaima.debugdrawer.actions.SwitchAction localJsonItem = new io.palaima.debugdrawer.actions.SwitchAction("Local json", DebugToggleListener.getInstance());
            ArrayList<ServerConfig.ServerEntry> serverList = ServerConfig.getServerList();
            // Spinner labels come from getName in the same order as the server list, which
            // supplies the values.
            DebugSpinnerModule<ServerConfig.ServerEntry> serverSpinner = new DebugSpinnerModule<>(
                    IterableUtils.mapToList(serverList, ServerConfig.ServerEntry::getName),
                    serverList,
                    ManagerItemConsumer.getInstance());
            // With no preferred server, the spinner keeps its own default selection.
            ServerConfig.ServerEntry preferredServer = ServerConfig.getPreferredServer();
            if (preferredServer != null) {
                serverSpinner.selectValue(preferredServer);
            }

            // Copied into an ArrayList because the list returned by Arrays.asList has a fixed size
            // and items.add below would fail on it.
            List<io.palaima.debugdrawer.base.DebugModule> items = new ArrayList<>(Arrays.asList(
                    new io.palaima.debugdrawer.location.LocationModule(this),
                    new io.palaima.debugdrawer.actions.ActionsModule(localJsonItem, serverSpinner),
                    new io.palaima.debugdrawer.actions.ActionsModule(new io.palaima.debugdrawer.actions.ButtonAction("Inspect network requests",
                            DebugActionClickListener.create(this))),
                    new io.palaima.debugdrawer.commons.DeviceModule(this),
                    new io.palaima.debugdrawer.commons.BuildModule(this),
                    new io.palaima.debugdrawer.commons.NetworkModule(this),
                    new TimberModule()
            ));
            if (DebugPreferences.getInstance().isDebug()) {
                DebugSwitch keyValue = new DebugSwitch("Debug enabled", BooleanCallback.getInstance());
                keyValue.setPendingValue(DebugPreferences.getInstance().isDebug());
                // Inserting at index 0 puts the debug switch module first in the drawer.
                items.add(0, new io.palaima.debugdrawer.actions.ActionsModule(keyValue));
            }

            // The builder takes an array, so the module list is converted with a stream toArray.
            debugDrawer = new DebugDrawer.Builder(this)
                    .modules(com.annimon.stream.Stream.of(items).toArray(io.palaima.debugdrawer.base.DebugModule[]::new))
                    .build();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int sdkVersion = Build.VERSION.SDK_INT;
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, hence the two flag changes first. The color is applied
        // only when the theme defines one.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (ThemeManager.hasColor(ThemeManager.ColorType.STATUS_BAR_COLOR)) {
                window.setStatusBarColor(ThemeManager.getColor(ThemeManager.ColorType.STATUS_BAR_COLOR));
            }
        }

        // Paired with popScreen in onDestroy.
        ActivityStackManager.pushScreen(this);

        Intent intent = getIntent();
        if (intent != null) {
            modal = intent.getBooleanExtra("EXTRA_MODAL", false);

            // Without this extra onCreate builds no component.
            if (intent.hasExtra("EXTRA_SCREEN_COMPONENT_OBJECT_GENERATED_ID")) {
                // the saved state id wins over the one passed in the intent
                int generatedId = com.annimon.stream.Optional.ofNullable(savedInstanceState)
                        .map(ScreenActivity::getSavedGeneratedId)
                        .filter(ScreenActivity::isValidId)
                        .orElse(intent.getIntExtra("EXTRA_SCREEN_COMPONENT_OBJECT_GENERATED_ID", 0));

                // Example: a restored bundle holding 42 looks up 42. With no bundle, or a stored
                // -1, the intent's id is used, defaulting to 0.
                DCScreenComponentObject screenComponentObject = NoteDataManager.findItemByGeneratedId(generatedId);

                // An id that matches no stored object falls back to the start screen from
                // settings.
                if (screenComponentObject == null) {
                    screenComponentObject = NoteDataManager.findItemById(
                            SettingsManager.getInstance().getSettings().getStartScreenId());
                }

                // If neither lookup found an object, the activity finishes.
                if (screenComponentObject != null) {
                    component = (TemplateScreenComponent) ComponentFactory.create(screenComponentObject);
                    // Set before the redirect, because redirectIfUnauthorized copies
                    // addCloseButton from this component onto a sign-in screen.
                    component.getData().putParam("addCloseButton", modal);

                    // This may replace the component field with a sign-in screen; every call below
                    // uses whichever component the field now holds.
                    redirectIfUnauthorized(component, screenComponentObject);

                    component.setActivity(this);
                    // The overridden setContentView creates the drawer binding and drawerLayout,
                    // which the menu setup below needs, so it must run first.
                    setContentView(component.createView(this, null));

                    // Read from the component now in the field; setupHamburgerMenu uses it to
                    // decide between loading the menu and locking the drawer.
                    showMenuButton = component.getData().getBoolean("addMenuButton", false);

                    // When sign-in is required at start and nobody is logged in, the drawer is
                    // left as the layout defines it.
                    if (!SettingsManager.getInstance().isNeedAuthOnStart() || SessionManager.isLoggedIn()) {
                        if (hasMenuItem(component.getData())) {
                            // Menu types other than HAMBURGER and NO_MENU leave the drawer
                            // unchanged.
                            switch (SettingsManager.getInstance().getMenuType()) {
                                case HAMBURGER:
                                    setupHamburgerMenu();
                                    break;
                                case NO_MENU:
                                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // The debug drawer exists before the component's onCreate runs;
                    // flushPendingEvents is called only after it.
                    setupDebugDrawer();
                    component.onCreate(savedInstanceState);
                    DCLifecycleManager.flushPendingEvents();

                    // The guide opens on top of this screen, whose own creation has already
                    // finished.
                    if (GuidePrefs.shouldShowGuide()) {
                        startActivity(GuideActivity.createIntent(this));
                    }
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * True when any note of type menu, mapped through RecordValueFunction and then
     * ItemValueFunction with nulls dropped after each step, satisfies ItemMatchPredicate for the
     * given object. No menu notes gives false.
     */
    private boolean hasMenuItem(final ComponentObject componentObject) {
        return com.annimon.stream.Stream.of(NoteDataManager.findNotesOfType("menu"))
                .map(RecordValueFunction.getInstance())
                .withoutNulls()
                .map(ItemValueFunction.getInstance())
                .withoutNulls()
                .anyMatch(ItemMatchPredicate.create(componentObject));
    }

    /**
     * Every content view is wrapped here. After the super call, data binding replaces the content
     * with the drawer layout and the given view goes into its content frame. The binding,
     * contentContainer and drawerLayout fields are set here, and invalidate and the menu setup
     * rely on them.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_with_drawer);
        contentContainer = binding.contentFrame;
        contentContainer.addView(view);
        drawerLayout = binding.drawerLayout;
    }

    /**
     * adds hamburger menu
     */
    private void setupHamburgerMenu() {
        // With no menu button the drawer is locked closed, so it can't be swiped open either.
        if (showMenuButton) {
            // The listener slides the content sideways along with the drawer and handles its
            // locking.
            drawerLayout.addDrawerListener(new DrawerCallback(ScreenActivity.this, contentContainer));
            hamburgerContainer = binding.drawerFrame;
            loadHamburgerComponent();
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * loads hamburger menu data
     */
    private void loadHamburgerComponent() {
        // Does nothing when the hamburger screen id matches no stored object. The container is
        // emptied first, so a repeated load replaces the menu view instead of adding a second one.
        DCScreenComponentObject hamburgerObject = NoteDataManager.findItemById(
                SettingsManager.getInstance().getSettings().getHamburgerScreenId());
        if (hamburgerObject != null) {
            // The object goes through EventRunnable inside a RealmUtils transaction before the
            // component is created from it.
            RealmUtils.runInTransaction(EventRunnable.create(hamburgerObject));
            hamburgerComponent = (TemplateScreenComponent)ComponentFactory.createWithParent(hamburgerObject, null);
            hamburgerContainer.removeAllViews();
            hamburgerContainer.addView(hamburgerComponent.createView(ScreenActivity.this, null));
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set and the screen popped even when no component was built; only the
        // component call needs the null check.
        super.onDestroy();
        destroyed = true;
        ActivityStackManager.popScreen(this);
        if (component != null) {
            component.onDestroy();
        }
    }

    /**
     * replaces the root component with the auth screen when the object is for authorized users only
     * and nobody is signed in
     *
     * @return true if the auth screen was set up
     */
    private boolean redirectIfUnauthorized(
            TemplateScreenComponent currentComponent, DCScreenComponentObject componentObject) {
        // All three must hold: the object is marked authorized-only, the session user id is 0, and
        // the API manager holds no token.
        if (componentObject != null && componentObject.getBoolean("isAuthorizedOnly") &&
                SessionManager.getUserId() == 0
                && !ZalveroApiManager.hasToken()) {
            int authScreenId = SettingsManager.getInstance().getAuthScreenId();
            // save pending component
            pendingComponent = currentComponent;
            // An auth screen id of 0 means none is configured, and an id may match no stored
            // object. In both cases a screen with a single pending auth component is built here.
            if (authScreenId != 0) {
                componentObject = NoteDataManager.findItemById(authScreenId);
            }
            if (authScreenId == 0 || componentObject == null) {
                ViewComponentObject authComponent = new ViewComponentObject();
                authComponent.setType("auth");
                authComponent.putParam("pending", true);

                componentObject = new BuilderFactory()
                        .screenBuilder("content")
                        .setNameResource(R.string.authorization_title)
                        .addBlock(authComponent, "content")
                        .build();
            } else {
                componentObject.findRegion("content")
                        .findViewComponentByType("auth")
                        .putParam("pending", true);
            }

            // The sign-in screen shows the top bar button of the screen it stands for.
            for (String button : new String[]{"addBackButton", "addCloseButton", "addMenuButton"}) {
                componentObject.putParam(button, currentComponent.getData().getBoolean(button));
            }

            // The field now holds the sign-in screen, while pendingComponent keeps the requested
            // one.
            component = (TemplateScreenComponent) ComponentFactory.create(
                    componentObject);
            return true;
        }
        return false;
    }

    /**
     * switches root component
     *
     * @param componentObject new component data object
     */
    public void switchComponent(DCScreenComponentObject componentObject) {
        // Set before the component is created, so the new component sees it in its data.
        componentObject.putParam("IS_MODAL", modal);
        // The old root is torn down in reverse lifecycle order before it is replaced.
        component.onPause();
        component.onStop();
        component.onDestroy();

        // As in onCreate, the chosen screen is the one kept pending behind a sign-in screen.
        component = (TemplateScreenComponent) ComponentFactory.create(componentObject);
        // As in onCreate, this may swap the new component for a sign-in screen.
        redirectIfUnauthorized(component, componentObject);
        component.setActivity(this);
        // The new view is attached before onCreate. The start sequence is then replayed in full
        // and resumed is set, whatever state the activity was in.
        invalidate();
        component.onCreate(null);
        component.onStart();
        component.onResume();
        resumed = true;

        // Closing the drawer means a switch chosen from the hamburger menu leaves the drawer shut.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * invalidates root component UI. Remove all views from root container and attaches new (actual) ones
     */
    public void invalidate() {
        // Relies on contentContainer, which only the overridden setContentView assigns.
        contentContainer.removeAllViews();
        contentContainer.addView(component.createView(this, contentContainer));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The component starts before the debug drawer; onStop stops them in the opposite order.
        component.onStart();
        // Only a screen built while debug was on has a drawer.
        if (debugDrawer != null) {
            debugDrawer.onStart();
        }
    }

    @Override
    public void onResume() {
        // This resets the flag, so isActivityDestroyed reports false while the activity is resumed.
        destroyed = false;
        resumed = true;
        super.onResume();
        component.onResume();
        if (debugDrawer != null) {
            debugDrawer.onResume();
        }
        // Checked before setCurrentScreen below, so the update dialog is considered only when this
        // screen was already current: shown before, and nothing opened over it since. onPause
        // clears that value.
        if (shownBefore && ActivityStackManager.getCurrentScreen() == this) {
            // The update dialog needs an update from the progress tracker, a target project
            // version above 2 and local JSON turned off.
            DCInstance.Config.Update.AndroidUpdate update =
                    DCLifecycleManager.getInstance().getProgressTracker().getAndroidUpdate();
            if (update != null && update.targetProjectVersion
                    > 2 && !SettingsManager.getInstance().isLocalJson()) {
                showUpdateDialog(update);
            }
        }
        // Run after the check above, so the first onResume marks the screen current but never
        // shows the dialog.
        ActivityStackManager.setCurrentScreen(this);
        shownBefore = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        component.onPause();
        if (debugDrawer != null) {
            debugDrawer.onPause();
        }
        ActivityStackManager.clearCurrentScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (debugDrawer != null) {
            debugDrawer.onStop();
        }
        // The debug drawer stops before the component, the reverse of onStart.
        component.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        component.onLowMemory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The finishedComponent extra is passed on, or null when the result carries no intent.
        component.onActivityResult(requestCode, resultCode, data, data == null  ? null :
                data.getStringExtra("finishedComponent"));
    }

    /**
     * The event is dispatched after any swap, so a restored component also receives
     * pendingActionComplete, and the hamburger menu gets every event too.
     */
    public void onEvent(KeyValue event) {
        // The component held back by the auth redirect becomes the root again: the auth screen is
        // torn down and its view replaced, as in switchComponent.
        if ("pendingActionComplete".equals(event.key) && pendingComponent != null) {
            component.onPause();
            component.onStop();
            component.onDestroy();
            component = pendingComponent;
            pendingComponent = null;
            component.setActivity(this);
            contentContainer.removeAllViews();
            // The view is attached before the lifecycle replay, as in switchComponent.
            contentContainer.addView(component.createView(this, contentContainer));
            component.onCreate(null);
            component.onStart();
            component.onResume();
        }
        component.dispatchOrDefer(event);
        if (hamburgerComponent != null) {
            hamburgerComponent.dispatchOrDefer(event);
        }
    }

    private void showUpdateDialog(DCInstance.Config.Update.AndroidUpdate update) {
        // Guards against stacking dialogs; the dismiss listener clears the flag so a later
        // onResume can show it again.
        if (!updateDialogShown) {
            updateDialogShown = true;
            // Not cancelable, so only the two buttons close it, and each close fires the dismiss
            // listener.
            new AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle)
                    .setTitle(update.title)
                    .setMessage(update.message)
                    .setPositiveButton(update.button, ConfirmClickListener.create(this, update))
                    .setNegativeButton(R.string.cancel, CancelClickListener.getInstance())
                    .setCancelable(false)
                    .setOnDismissListener(DialogDismissListener.create(this))
                    .show();
        }
    }

    /**
     * The store page is opened when the url is null or fails to parse. A failure to start the
     * chosen intent is swallowed, so then nothing opens.
     */
    final void openLink(String url) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (ParseException | NullPointerException e) {
            // fall back to the store page, in the browser if no store app is installed
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.example.app"));
            // When no app resolves the store URI, the browser page is used instead.
            if (getPackageManager().resolveActivity(intent, 0) == null) {
                intent = webIntent;
            }
        }

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * The setting is stored first, the API manager is rebuilt with it, and only then are the open
     * screens notified.
     */
    static void onLocalJsonToggled(boolean enabled) {
        SettingsManager.getInstance().setLocalJson(enabled);
        ZalveroApiManager.reinitialize();
        ActivityStackManager.onSettingsChanged();
    }

    /**
     * The session is cleared before the API is rebuilt for the new server, then reset, and the
     * screens are notified last.
     */
    static void onServerSelected(ServerConfig.ServerEntry server) {
        ServerConfig.setPreferredServer(server);
        SessionManager.clearSession();
        ZalveroApiManager.reinitialize();
        ZalveroApiManager.resetSession();
        ActivityStackManager.onSettingsChanged();
    }

    /**
     * Opens Chuck's list of captured network requests.
     */
    static void openNetworkInspector(ScreenActivity activity) {
        activity.startActivity(Chuck.getLaunchIntent(activity));
    }

    /**
     * The screens are notified only after the new debug value is stored.
     */
    static void onDebugToggled(boolean enabled) {
        DebugPreferences.getInstance().setDebug(enabled);
        ActivityStackManager.onSettingsChanged();
    }

    /**
     * Gives the same result as DebugModule[]::new for the given size.
     */
    static io.palaima.debugdrawer.base.DebugModule[] newModuleArray(int size) {
        return new io.palaima.debugdrawer.base.DebugModule[size];
    }

    /**
     * Returns -1 when the key is absent; isValidId rejects that value.
     */
    static int getSavedGeneratedId(Bundle state) {
        return state.getInt(STATE_COMPONENT_GENERATED_ID, -1);
    }

    /**
     * -1 is the only rejected value, so a stored 0 still counts as valid.
     */
    static boolean isValidId(Integer id) {
        return id != -1;
    }

    /**
     * Matches on id alone.
     */
    static boolean isSameComponent(ComponentObject componentObject, DCScreenComponentObject item) {
        return item.getId() == componentObject.getId();
    }

    /**
     * The template is assigned first and the object then saved with it.
     */
    static void applyHamburgerTemplate(DCScreenComponentObject hamburgerObject) {
        hamburgerObject.setTemplate(NoteDataManager.findTemplate("hamburger_menu"));
        hamburgerObject.save();
    }

    /**
     * Opens update.link; a null or unparsable link falls back to the store page in openLink.
     */
    static void onUpdateConfirmed(ScreenActivity activity, DCInstance.Config.Update.AndroidUpdate update,
                                  DialogInterface dialog, int which) {
        activity.openLink(update.link);
    }

    /**
     * Hands the cancel to the stack manager's controller; the dialog itself only closes.
     */
    static void onUpdateCancelled(DialogInterface dialog, int which) {
        ActivityStackManager.getController().onUpdateCancelled();
    }

    /**
     * Clearing the flag lets showUpdateDialog open a dialog again.
     */
    static void onUpdateDialogDismissed(ScreenActivity activity, DialogInterface dialog) {
        activity.updateDialogShown = false;
    }

    public boolean isActivityDestroyed() {
        return destroyed;
    }

    /**
     * The generated id is written after the component's own state, and onCreate prefers it over
     * the intent's id on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        component.onSaveInstanceState(outState);
        outState.putInt(STATE_COMPONENT_GENERATED_ID, component.getData().getGeneratedId());
    }

    public TemplateScreenComponent getScreenComponent() {
        return component;
    }

    @Override
    public void finish() {
        super.finish();
        // A modal screen, started with EXTRA_MODAL true, leaves with a slide-out-up animation.
        if (modal) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_up);
        }
    }

    /**
     * False when no drawer layout exists, which happens when onCreate built no component.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public void setDrawerOpen(boolean open) {
        if (drawerLayout != null) {
            if (open) {
                drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        }
    }

    /**
     * Slides the content with the drawer, hides the keyboard on open and manages the lock around
     * closing.
     */
    private class DrawerCallback implements DrawerLayout.DrawerListener {
        private ScreenActivity activity;
        private final View contentView;

        DrawerCallback(ScreenActivity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            // Example: a drawer 300 px wide at offset 0.5 moves the content 150 px; offset 0 puts
            // it back.
            contentView.setTranslationX(drawerView.getWidth() * slideOffset);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Hiding the keyboard keeps it from covering the opened menu.
            ViewHelper.hideKeyboard(activity);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // Lifts the lock set in onDrawerStateChanged, so the drawer can be swiped open again.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            // Once an open drawer starts settling, it is locked closed. The lock is lifted in
            // onDrawerClosed.
            if (isDrawerOpen()
                    && newState == DrawerLayout.STATE_SETTLING) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }
}
