/*
 * Stream predicate that keeps an element when ComponentListAdapter.isSameEntity returns true for
 * the list item captured by of and that element cast to BaseListItemComponent.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;

final class EntityFilterPredicate implements com.annimon.stream.function.Predicate {

	private final BaseListItemComponent entity;

	private EntityFilterPredicate(BaseListItemComponent entity) {
		this.entity = entity;
	}

	public static com.annimon.stream.function.Predicate of(BaseListItemComponent entity) {
		return new EntityFilterPredicate(entity);
	}

	@Override
	public boolean test(Object e) {
		return ComponentListAdapter.isSameEntity(entity, (BaseListItemComponent) e);
	}
}
