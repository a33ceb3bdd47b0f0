/*
 * Shared, stateless handler for EventFireComponent's one-second timer: it replaces the fire screen
 * with the next-event choice when a fire event id is stored, and with the current-events list when
 * none is.
 */
package ru.zalvero.ng.engine.component.event;

import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.navigation.ScreenActions;

import rx.functions.Action1;

final class TimerTickListener implements Action1 {

    private static final TimerTickListener INSTANCE = new TimerTickListener();

    private TimerTickListener() {
    }

    public static Action1 getTickListener() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        if (FireEventManager.hasFireEvent()) {
            ActionHandler.handleAction(ScreenActions.replaceWithNextEventChoose());
        } else {
            ActionHandler.handleAction(ScreenActions.replaceWithCurrentEvents());
        }
    }
}
