/*
 * Stateless predicate with one shared instance; it casts each element to FilterObject and keeps
 * those for which ListComponent.isMatching returns true.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterMatchPredicate implements com.annimon.stream.function.Predicate {

	private static final FilterMatchPredicate INSTANCE = new FilterMatchPredicate();

	private FilterMatchPredicate() {
	}

	public static com.annimon.stream.function.Predicate instance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object f) {
		return ListComponent.isMatching((FilterObject) f);
	}
}
