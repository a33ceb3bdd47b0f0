/*
 * Stateless mapping function with one shared instance; it casts each element to FilterObject and
 * returns ListComponent.getFilterValue for it.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterValueMapper implements com.annimon.stream.function.Function {

	private static final FilterValueMapper INSTANCE = new FilterValueMapper();

	private FilterValueMapper() {
	}

	public static com.annimon.stream.function.Function instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object f) {
		return ListComponent.getFilterValue((FilterObject) f);
	}
}
