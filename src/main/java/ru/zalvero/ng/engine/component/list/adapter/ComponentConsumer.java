/*
 * Stream consumer that casts each element to BaseComponent and passes it with the owning adapter
 * to ComponentListAdapter.registerComponent; instances are created only through of.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ComponentConsumer implements com.annimon.stream.function.Consumer {

	private final ComponentListAdapter owner;

	private ComponentConsumer(ComponentListAdapter owner) {
		this.owner = owner;
	}

	public static com.annimon.stream.function.Consumer of(ComponentListAdapter owner) {
		return new ComponentConsumer(owner);
	}

	@Override
	public void accept(Object c) {
		ComponentListAdapter.registerComponent(owner, (BaseComponent) c);
	}
}
