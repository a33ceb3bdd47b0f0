/*
 * Stream consumer that casts each element to BaseComponent and passes it to
 * ComponentListAdapter.addComponent along with the KeyValue model fixed at construction, so every
 * element receives the same model.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.model.KeyValue;

final class ComponentAdder implements com.annimon.stream.function.Consumer {

	private final KeyValue model;

	private ComponentAdder(KeyValue model) {
		this.model = model;
	}

	public static com.annimon.stream.function.Consumer of(KeyValue model) {
		return new ComponentAdder(model);
	}

	@Override
	public void accept(Object c) {
		ComponentListAdapter.addComponent(model, (BaseComponent) c);
	}
}
