/*
 * Consumer that casts each element to BaseComponent and puts it into the MultiMap given to of
 * through ListComponent.putComponent, so every call fills that one shared map.
 */
package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.util.MultiMap;

final class MultiMapConsumer implements com.annimon.stream.function.Consumer {

	private final MultiMap map;

	private MultiMapConsumer(MultiMap map) {
		this.map = map;
	}

	public static com.annimon.stream.function.Consumer of(MultiMap map) {
		return new MultiMapConsumer(map);
	}

	@Override
	public void accept(Object c) {
		ListComponent.putComponent(map, (BaseComponent) c);
	}
}
