package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.model.KeyValue;

/**
 * Adds each BaseComponent to the single KeyValue model through ComponentListAdapter.addComponent.
 */
final class ComponentAdder implements com.a.a.a.c {

	private final KeyValue model;

	private ComponentAdder(KeyValue model) {
		this.model = model;
	}

	public static com.a.a.a.c of(KeyValue model) {
		return new ComponentAdder(model);
	}

	@Override
	public void accept(Object c) {
		ComponentListAdapter.addComponent(model, (BaseComponent) c);
	}
}
