/*
 * Acts on the server's status for the stored fire event: on INACTIVE it clears the event's
 * IS_CURRENT_EVENT flag and replaces the screen with the next-event choice; any other status is
 * ignored.
 */
package ru.zalvero.ng.engine.component.event;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.model.server.EventStatusResponse;
import ru.zalvero.ng.navigation.ScreenActions;

final class EventStatusSuccessListener implements ApiSubscriber.ApiNextListener {

    private static final EventStatusSuccessListener INSTANCE = new EventStatusSuccessListener();

    private EventStatusSuccessListener() {
    }

    public static ApiSubscriber.ApiNextListener getSuccessListener() {
        return INSTANCE;
    }

    @Override
    public void onNext(Object data) {
        EventStatusResponse response = (EventStatusResponse) data;
        if (response.status == EventStatusResponse.EventStatus.INACTIVE) {
            // Clearing the flag first means later status checks in EventFireComponent treat the
            // event as inactive and stop querying the server for it.
            PreferenceStore.getInstance().putTypedPreference("event",
                    FireEventManager.getFireEventId(), "IS_CURRENT_EVENT", Boolean.valueOf(false));
            ActionHandler.handleAction(ScreenActions.replaceWithNextEventChoose());
        }
    }
}
