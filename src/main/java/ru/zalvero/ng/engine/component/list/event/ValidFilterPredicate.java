/*
 * Stateless predicate with one shared instance; it casts each element to FilterObject and keeps
 * only those for which ListComponent.isReady returns true.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

final class ValidFilterPredicate implements com.annimon.stream.function.Predicate {

	private static final ValidFilterPredicate INSTANCE = new ValidFilterPredicate();

	private ValidFilterPredicate() {
	}

	public static com.annimon.stream.function.Predicate instance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object f) {
		return ListComponent.isReady((FilterObject) f);
	}
}
