package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

/**
 * Holds no state, so one shared instance tests each FilterObject through ListComponent.isMatching.
 */
final class FilterMatchPredicate implements com.a.a.a.i {

	private static final FilterMatchPredicate INSTANCE = new FilterMatchPredicate();

	private FilterMatchPredicate() {
	}

	public static com.a.a.a.i instance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object f) {
		return ListComponent.isMatching((FilterObject) f);
	}
}
