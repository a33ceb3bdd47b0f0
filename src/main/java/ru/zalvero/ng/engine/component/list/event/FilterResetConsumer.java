/*
 * Consumer that casts each element to FilterObject and resets it through
 * ListComponent.resetFilter, together with the owning component given to ofOwner.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterResetConsumer implements com.annimon.stream.function.Consumer {

	private final ListComponent owner;

	private FilterResetConsumer(ListComponent owner) {
		this.owner = owner;
	}

	public static com.annimon.stream.function.Consumer ofOwner(ListComponent owner) {
		return new FilterResetConsumer(owner);
	}

	@Override
	public void accept(Object f) {
		ListComponent.resetFilter(owner, (FilterObject) f);
	}
}
