/*
 * Stateless mapping function used by SectionedListAdapter.setItems; it casts each BaseComponent to
 * BaseListItemComponent through SectionedListAdapter.toListItem, which throws ClassCastException
 * for other component types.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

final class EntityUnwrapper implements com.annimon.stream.function.Function {

	private static final EntityUnwrapper INSTANCE = new EntityUnwrapper();

	private EntityUnwrapper() {
	}

	public static com.annimon.stream.function.Function instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object c) {
		return SectionedListAdapter.toListItem((BaseComponent) c);
	}
}
