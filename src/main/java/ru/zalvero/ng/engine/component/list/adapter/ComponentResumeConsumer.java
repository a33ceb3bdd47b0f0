package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Holds no state, so one shared instance calls onResume on each BaseComponent received.
 */
final class ComponentResumeConsumer implements com.a.a.a.c {

	private static final ComponentResumeConsumer INSTANCE = new ComponentResumeConsumer();

	private ComponentResumeConsumer() {
	}

	public static com.a.a.a.c instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object c) {
		((BaseComponent) c).onResume();
	}
}
