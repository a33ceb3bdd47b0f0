/*
 * Handles the next-event response for EventComponent. onNext casts the emitted item to
 * EventListResponse. When the response has a positive nextEventId whose event note is found, the
 * owner adds the event views; every other case replaces the screen with the current events.
 * componentId holds the fire event id passed in by EventComponent.
 */
package ru.zalvero.ng.engine.component.event;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.model.server.EventListResponse;
import ru.zalvero.ng.navigation.ScreenActions;

final class EventLoadObserver implements ApiSubscriber.ApiNextListener {

    private final EventComponent owner;
    private final int componentId;

    private EventLoadObserver(EventComponent owner, int componentId) {
        this.owner = owner;
        this.componentId = componentId;
    }

    public static ApiSubscriber.ApiNextListener create(EventComponent owner, int componentId) {
        return new EventLoadObserver(owner, componentId);
    }

    @Override public void onNext(Object event) {
        final EventListResponse response = (EventListResponse) event;
        // An id of zero or below, such as 0, skips the lookup and goes to the current events
        // screen.
        if (response.nextEventId > 0) {
            final EntityObject detailEvent = NoteDataManager.findNote(
                "event", response.nextEventId);
            // A positive id with no matching note also falls back, so addEventViews only runs for
            // a next event that was found.
            if (detailEvent != null) {
                owner.addEventViews(componentId, response.nextEventId);
            } else {
                ActionHandler.handleAction(ScreenActions.replaceWithCurrentEvents());
            }
        } else {
            ActionHandler.handleAction(ScreenActions.replaceWithCurrentEvents());
        }
    }

}
