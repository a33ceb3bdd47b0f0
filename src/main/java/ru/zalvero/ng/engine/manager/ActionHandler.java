/*
 * Dispatches a server-defined action by its type string. The screen-opening types (replace, next,
 * modal) first check availability and the fire rule. They then copy the action's filters onto the
 * target's view components and open the target through ActivityStackManager. Other types open a
 * link or the menu, go back, forward events to the current screen's component, show the fire
 * onboarding dialog, or filter lists on the current screen. Most branches work on
 * ActivityStackManager.getCurrentScreen(), so a screen is expected to be current. Stream steps are
 * delegated to small shared function objects, and the package-visible static methods are helpers
 * they can call.
 */
package ru.zalvero.ng.engine.manager;

import android.os.Handler;

import com.annimon.stream.Collectors;

import java.util.Collection;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.TemplateScreenComponent;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.CommonUtils;

public class ActionHandler extends PrefsManager<ActionHandler> {

    /**
     * A null action is ignored. A null type throws NullPointerException from the String switch,
     * and an unknown type matches no case and does nothing.
     */
    public static void handleAction(ActionObject actionObject) {
        if (actionObject == null) {
            return;
        }
        String type = actionObject.getType();
        switch(type) {
            case "replace":
            case "next":
            case "modal":
                // This runs before isFireAction because that method dereferences the component. A
                // missing component or closed content shows the in-development notice instead of
                // opening anything.
                if (isUnavailable(actionObject)) {
                    SnackbarHelper.showInfo(R.string.section_in_development);
                    break;
                }
                if (isFireAction(actionObject)) {
                    // Outside production, a fire target is replaced by the promo fire screen
                    // action, which goes through handleAction again. A null state lets the
                    // original target open.
                    DCInstance.ApplicationState state = SettingsManager.getInstance().getApplicationState();
                    if (state != null && state != DCInstance.ApplicationState.PRODUCTION) {
                        handleAction(ScreenActions.promoFireScreen());
                        break;
                    }
                }
                DCScreenComponentObject targetComponent = actionObject.getComponent();
                if (targetComponent != null) {
                    // Filters are copied and the save callback is set before the open call, so the
                    // component already carries them when ActivityStackManager receives it.
                    applyFilters(actionObject);
                    targetComponent.setSaveCallback(actionObject);
                    boolean modal = type.equals("modal");
                    boolean replace = type.equals("replace");
                    // The open mode depends on the type: modal uses openEntry, replace uses
                    // openItem, and next uses openFromMenu.
                    if (modal) {
                        ActivityStackManager.getInstance().openEntry(targetComponent);
                    } else if (replace) {
                        ActivityStackManager.getInstance().openItem(targetComponent);
                    } else {
                        ActivityStackManager.getInstance().openFromMenu(targetComponent);
                    }
                }
                break;
            case "web":
                openLink(actionObject.getString("link"));
                break;
            case "openMenu":
                ActivityStackManager.openMenu();
                break;
            case "backToPreviousScreen":
                // A current screen is required here; its back handling decides what happens next.
                ActivityStackManager.getCurrentScreen().onBackPressed();
                break;
            case "save":
                sendEvent(EventFactory.saveEvent());
                break;
            case "sendQuestion":
                sendEvent(EventFactory.sendQuestionEvent());
                break;
            case "promo_fire":
                // This resolves to the ActionObject overload rather than the KeyValue one, so it
                // shows the onboarding dialog instead of forwarding to the screen component.
                sendEvent(actionObject);
                break;
            case "promo_fire_email":
                // Sets the flag that the ActionObject sendEvent overload reads back as goToEmail,
                // with false as the default when it is absent.
                actionObject.putParam("goToEmail", true);
                sendEvent(actionObject);
                break;
            case "filter":
                applyFilter(actionObject);
                break;
        }
    }

    // True when the target component or any of its view components is of the "fire" type.
    private static boolean isFireAction(ActionObject actionObject) {
        DCScreenComponentObject component = actionObject.getComponent();
        return "fire".equals(component.getType())
                || com.annimon.stream.Stream.of(component.getRegions())
                .map(ValueExtractor.getInstance())
                .flatMap(ListStreamFunction.getInstance())
                .map(TypeExtractor.getInstance())
                .anyMatch(StringEqualsPredicate.of("fire"));
    }

    private static void applyFilters(ActionObject actionObject) {
        List<FilterObject> filterObjects = actionObject.getFilters();
        // getFilters must not return null. An empty list skips all filter work.
        if (!filterObjects.isEmpty()) {
            DCScreenComponentObject targetComponent = actionObject.getComponent();
            if (targetComponent != null) {
                // Each region's value is taken through ValueExtractor2 and flattened, and every
                // resulting element receives the action's whole filter list.
                com.annimon.stream.Stream.of(targetComponent.getRegions())
                        .map(ValueExtractor2.getInstance())
                        .flatMap(ListStreamFunctionTwo.getInstance())
                        .forEach(FilterListConsumerTwo.of(filterObjects));
            }
        }
    }

    // Fills the component's filters only when it has none yet.
    static void applyViewFilters(List list, ViewComponentObject component) {
        Collection collection = component.getFilters();
        if (collection.isEmpty() && !list.isEmpty()) {
            // The list is collected into a new list, so later changes to the caller's list do not
            // reach the component.
            component.setFilters((List) com.annimon.stream.Stream.of(list).collect(Collectors.toList()));
        }
    }

    static void applyFilterList(List list, FilterObject filterObject) {
        filterObject.setValues(list);
    }

    public static void applyFilter(ActionObject actionObject) {
        // Every component of the current screen is mapped, kept only when ListEntryPredicate
        // accepts it, and handed to a consumer bound to this action.
        TemplateScreenComponent screenComponent = ActivityStackManager.getCurrentScreen().getScreenComponent();
        com.annimon.stream.Stream.of(screenComponent.getComponents())
                .map(ComponentValueFunction.getInstance())
                .filter(ListEntryPredicate.getInstance())
                .forEach(ObjectEntryConsumer.of(actionObject));
    }

    /**
     * True for any non-null adapter.
     */
    static boolean isEntryVisible(ListComponent adapter) {
        return adapter != null;
    }

    static void handleEntry(ActionObject actionObject, ListComponent adapter) {
        // Only the first filter is applied, and the action must carry at least one, because get(0)
        // throws on an empty list.
        adapter.applyFilter((FilterObject) actionObject.getFilters().get(0));
    }

    private static void sendEvent(KeyValue keyValue) {
        // Requires a current screen whose screen component is non-null.
        ActivityStackManager.getCurrentScreen().getScreenComponent().onEvent(keyValue);
    }

    private static void sendEvent(ActionObject actionObject) {
        if (ActivityStackManager.getCurrentScreen() != null) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. RefreshRunnable runs 500 ms later, and nothing happens at all without
            // a current screen.
            new Handler().postDelayed(RefreshRunnable.getInstance(), 500);
            FireEventManager.showFireTag(actionObject.getBoolean("goToEmail", false));
        }
    }

    private static boolean isUnavailable(ActionObject actionObject) {
        return actionObject.getComponent() == null || SettingsManager.getInstance().isContentClosed();
    }

    private static void openLink(String link) {
        CommonUtils.openUrl(ActivityStackManager.getCurrentScreen(), link);
    }
}
