/*
 * Stream consumer used by ParticipantsScreenComponent: for each relationship key it adds a section
 * named by that key holding the group's users.
 */
package ru.zalvero.ng.engine.component.screen;

import java.util.Collection;
import java.util.Map;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.navigation.SortKeyFactory;

final class UserGroupConsumer implements com.annimon.stream.function.Consumer {

	private final ParticipantsScreenComponent screen;
	private final Map users;

	private UserGroupConsumer(ParticipantsScreenComponent screen, Map users) {
		this.screen = screen;
		this.users = users;
	}

	public static com.annimon.stream.function.Consumer of(ParticipantsScreenComponent screen, Map users) {
		return new UserGroupConsumer(screen, users);
	}

	@Override public void accept(Object key) {
		// The key must be a String, and the section gets the sortedCopy of the group ordered by
		// surname.
		screen.addSection((String) key, SortKeyFactory.sortBySurname().sortedCopy((Collection<EntityObject>) users.get(key)));
	}

}
