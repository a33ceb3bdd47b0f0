/*
 * Predicate holding a name; it casts each element to BaseComponent and keeps those for which
 * ListComponent.matchesComponentName returns true with that name.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ComponentNamePredicate implements com.annimon.stream.function.Predicate {

	private final String name;

	private ComponentNamePredicate(String name) {
		this.name = name;
	}

	public static com.annimon.stream.function.Predicate ofName(String name) {
		return new ComponentNamePredicate(name);
	}

	@Override
	public boolean test(Object c) {
		return ListComponent.matchesComponentName(name, (BaseComponent) c);
	}
}
