/*
 * Holds no state: instance hands out a single shared object whose accept casts each element to
 * BaseComponent and calls onResume on it.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ComponentResumeConsumer3 implements com.annimon.stream.function.Consumer {

	private static final ComponentResumeConsumer3 INSTANCE = new ComponentResumeConsumer3();

	private ComponentResumeConsumer3() {
	}

	public static com.annimon.stream.function.Consumer instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object c) {
		((BaseComponent) c).onResume();
	}
}
