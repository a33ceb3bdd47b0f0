/*
 * Handles a successful current-events response. An empty id list clears the component and shows
 * the no-data view. Otherwise the ids are resolved to stored "event" notes, each is flagged
 * current, and the list replaces the component's items.
 */
package ru.zalvero.ng.engine.component.list.event;

import java.util.List;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.model.server.EventListResponse;

final class EventsNextObserver implements ApiSubscriber.ApiNextListener {
	private final CurrentEventsListComponent component;

	private EventsNextObserver(CurrentEventsListComponent component) {this.component = component;}

	public static ApiSubscriber.ApiNextListener create(CurrentEventsListComponent component) {
		return new EventsNextObserver(component);
	}

	@Override
	public void onNext(Object response) {
		EventListResponse eventListResponse = (EventListResponse) response;

		if (eventListResponse.events.isEmpty()) {
			// No current events: show the empty-state view
			component.clear();
			component.onLoadComplete();
			// Relies on binding having been set in createView before any response arrives.
			component.binding.setVisible(true);
		} else {
			List<EntityObject> list = NoteDataManager.findNotesByIds("event", eventListResponse.events);
			// The current-event flags are written before the items are shown.
			com.annimon.stream.Stream.of(list).forEach(CurrentEventFlagConsumer.getInstance());
			component.binding.setVisible(false);
			// Clearing first keeps earlier items from staying beside the new list.
			component.clear();
			component.addItems(list);
		}
	}
}
