package ru.zalvero.ng.engine.component.list.event;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.util.MultiMap;

/**
 * Puts each BaseComponent it receives into the single MultiMap passed at construction.
 */
final class MultiMapConsumer implements com.a.a.a.c {

	private final MultiMap map;

	private MultiMapConsumer(MultiMap map) {
		this.map = map;
	}

	public static com.a.a.a.c of(MultiMap map) {
		return new MultiMapConsumer(map);
	}

	@Override
	public void accept(Object c) {
		ListComponent.putComponent(map, (BaseComponent) c);
	}
}
