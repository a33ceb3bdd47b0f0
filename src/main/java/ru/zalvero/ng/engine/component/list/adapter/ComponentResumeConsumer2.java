/*
 * Stateless stream consumer whose accept casts each element to BaseComponent and calls its
 * onResume; instance always returns the same shared object.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ComponentResumeConsumer2 implements com.annimon.stream.function.Consumer {

	private static final ComponentResumeConsumer2 INSTANCE = new ComponentResumeConsumer2();

	private ComponentResumeConsumer2() {
	}

	public static com.annimon.stream.function.Consumer instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object c) {
		((BaseComponent) c).onResume();
	}
}
