package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.database.object.filter.FilterObject;

/**
 * Resets each FilterObject it receives for the owner through ListComponent.resetFilter.
 */
final class FilterResetConsumer implements com.a.a.a.c {

	private final ListComponent owner;

	private FilterResetConsumer(ListComponent owner) {
		this.owner = owner;
	}

	public static com.a.a.a.c ofOwner(ListComponent owner) {
		return new FilterResetConsumer(owner);
	}

	@Override
	public void accept(Object f) {
		ListComponent.resetFilter(owner, (FilterObject) f);
	}
}
