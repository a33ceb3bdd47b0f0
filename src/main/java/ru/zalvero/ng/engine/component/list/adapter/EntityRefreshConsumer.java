/*
 * Stateless stream consumer with one shared instance; it casts each element to
 * BaseListItemComponent and passes it to ComponentListAdapter.refreshEntity.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;

final class EntityRefreshConsumer implements com.annimon.stream.function.Consumer {

	private static final EntityRefreshConsumer INSTANCE = new EntityRefreshConsumer();

	private EntityRefreshConsumer() {
	}

	public static com.annimon.stream.function.Consumer instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object e) {
		ComponentListAdapter.refreshEntity((BaseListItemComponent) e);
	}
}
