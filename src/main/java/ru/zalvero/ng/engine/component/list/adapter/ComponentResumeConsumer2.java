package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Shared stateless instance that calls onResume on every BaseComponent it is given.
 */
final class ComponentResumeConsumer2 implements com.a.a.a.c {

	private static final ComponentResumeConsumer2 INSTANCE = new ComponentResumeConsumer2();

	private ComponentResumeConsumer2() {
	}

	public static com.a.a.a.c instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object c) {
		((BaseComponent) c).onResume();
	}
}
