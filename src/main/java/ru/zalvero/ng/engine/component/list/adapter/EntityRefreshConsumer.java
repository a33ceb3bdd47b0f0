package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;

/**
 * Holds no state, so one shared instance refreshes each BaseListItemComponent through
 * refreshEntity.
 */
final class EntityRefreshConsumer implements com.a.a.a.c {

	private static final EntityRefreshConsumer INSTANCE = new EntityRefreshConsumer();

	private EntityRefreshConsumer() {
	}

	public static com.a.a.a.c instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object e) {
		ComponentListAdapter.refreshEntity((BaseListItemComponent) e);
	}
}
