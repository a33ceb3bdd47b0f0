/*
 * Stream mapping function that turns an event entity into a new entity holding only its
 * "dateStart" value under the "date" param; one shared instance is handed out by getInstance.
 */
package ru.zalvero.ng.engine.component.screen;

import ru.zalvero.database.object.EntityObject;

final class EventToDateFunction implements com.annimon.stream.function.Function {

	private static final EventToDateFunction INSTANCE = new EventToDateFunction();

	private EventToDateFunction() {}

	public static com.annimon.stream.function.Function getInstance() {
		return INSTANCE;
	}

	/**
	 * The input must be an EntityObject, otherwise the cast throws ClassCastException.
	 */
	@Override
	public EntityObject apply(Object input) {
		EntityObject date = new EntityObject();
		date.putParam("date", ((EntityObject) input).getLong("dateStart"));
		return date;
	}

}
