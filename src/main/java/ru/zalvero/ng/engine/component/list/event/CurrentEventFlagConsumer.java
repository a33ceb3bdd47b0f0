/*
 * A single stateless consumer that, for each EntityObject it receives, stores a true
 * IS_CURRENT_EVENT typed preference keyed by the "event" type and that object's id.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.PreferenceStore;

final class CurrentEventFlagConsumer implements com.annimon.stream.function.Consumer {
	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	private static final CurrentEventFlagConsumer INSTANCE = new CurrentEventFlagConsumer();

	private CurrentEventFlagConsumer() {}

	public static com.annimon.stream.function.Consumer getInstance() {
		return INSTANCE;
	}

	// Marks the event as a current one
	@Override
	public void accept(Object anObject) {
		// Input that is not an EntityObject throws ClassCastException.
		EntityObject eo = (EntityObject) anObject;
		PreferenceStore.getInstance().putTypedPreference("event", eo.getId(), "IS_CURRENT_EVENT", true);
	}
}
