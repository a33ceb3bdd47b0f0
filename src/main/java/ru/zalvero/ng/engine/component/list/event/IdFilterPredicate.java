/*
 * Predicate holding an int id; it casts each element to EntityObject and keeps those for which
 * ListComponent.matchesId returns true with that id.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.EntityObject;

final class IdFilterPredicate implements com.annimon.stream.function.Predicate {

	private final int id;

	private IdFilterPredicate(int id) {
		this.id = id;
	}

	public static com.annimon.stream.function.Predicate ofId(int id) {
		return new IdFilterPredicate(id);
	}

	@Override
	public boolean test(Object c) {
		return ListComponent.matchesId(id, (EntityObject) c);
	}
}
