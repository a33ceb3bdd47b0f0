package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Holds no state; one shared instance resumes each BaseComponent by calling its onResume.
 */
final class ComponentResumeConsumer3 implements com.a.a.a.c {

	private static final ComponentResumeConsumer3 INSTANCE = new ComponentResumeConsumer3();

	private ComponentResumeConsumer3() {
	}

	public static com.a.a.a.c instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object c) {
		((BaseComponent) c).onResume();
	}
}
