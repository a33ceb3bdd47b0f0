package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

/**
 * Holds no state, so one shared instance serves every caller; tests FilterObject readiness through
 * isReady.
 */
final class ValidFilterPredicate implements com.a.a.a.i {

	private static final ValidFilterPredicate INSTANCE = new ValidFilterPredicate();

	private ValidFilterPredicate() {
	}

	public static com.a.a.a.i instance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object f) {
		return ListComponent.isReady((FilterObject) f);
	}
}
