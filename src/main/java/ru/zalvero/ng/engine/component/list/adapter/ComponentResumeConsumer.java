/*
 * Stateless stream consumer that calls onResume on each element cast to BaseComponent; because it
 * holds no state, instance returns one shared object.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

final class ComponentResumeConsumer implements com.annimon.stream.function.Consumer {

	private static final ComponentResumeConsumer INSTANCE = new ComponentResumeConsumer();

	private ComponentResumeConsumer() {
	}

	public static com.annimon.stream.function.Consumer instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object c) {
		((BaseComponent) c).onResume();
	}
}
