/*
 * Stream consumer that casts each element to BaseComponent and passes it to
 * ComponentListAdapter.addComponentOfClass together with the owning adapter and the class captured
 * by of; an element of another type throws ClassCastException.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ClassItemConsumer implements com.annimon.stream.function.Consumer {

	private final ComponentListAdapter owner;
	private final Class type;

	private ClassItemConsumer(ComponentListAdapter owner, Class type) {
		this.owner = owner;
		this.type = type;
	}

	public static com.annimon.stream.function.Consumer of(ComponentListAdapter owner, Class type) {
		return new ClassItemConsumer(owner, type);
	}

	@Override
	public void accept(Object c) {
		ComponentListAdapter.addComponentOfClass(owner, type, (BaseComponent) c);
	}
}
