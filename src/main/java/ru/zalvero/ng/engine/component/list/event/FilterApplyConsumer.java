/*
 * Consumer that casts each element to FilterObject and applies it through
 * ListComponent.applyFilter, together with the owning component given to ofOwner.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

final class FilterApplyConsumer implements com.annimon.stream.function.Consumer {

	private final ListComponent owner;

	private FilterApplyConsumer(ListComponent owner) {
		this.owner = owner;
	}

	public static com.annimon.stream.function.Consumer ofOwner(ListComponent owner) {
		return new FilterApplyConsumer(owner);
	}

	@Override
	public void accept(Object f) {
		ListComponent.applyFilter(owner, (FilterObject) f);
	}
}
