/*
 * Stream filter that keeps only the relationship keys whose user list in the given map is
 * non-empty.
 */
package ru.zalvero.ng.engine.component.screen;

import java.util.List;
import java.util.Map;

import ru.zalvero.database.object.EntityObject;

final class ParticipantGroupNotEmptyPredicate implements com.annimon.stream.function.Predicate {

	private final Map users;

	private ParticipantGroupNotEmptyPredicate(Map users) { this.users = users; }

	public static com.annimon.stream.function.Predicate of(Map users) { return new ParticipantGroupNotEmptyPredicate(users); }

	/**
	 * The map value is cast to a List, so every value must be one.
	 */
	@Override
	public boolean test(Object input) { return !((List<EntityObject>) users.get(input)).isEmpty(); }

}
