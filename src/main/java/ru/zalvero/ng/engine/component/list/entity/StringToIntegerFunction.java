/*
 * Stateless singleton Stream Function that turns a String item into an Integer with
 * Integer.valueOf; a non-String item throws ClassCastException and an unparsable one throws
 * NumberFormatException.
 */
package ru.zalvero.ng.engine.component.list.entity;

final class StringToIntegerFunction implements com.annimon.stream.function.Function {

	private static final StringToIntegerFunction INSTANCE = new StringToIntegerFunction();

	private StringToIntegerFunction() {
	}

	public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
	}

	@Override public Object apply(Object item) {
        return Integer.valueOf((String) item);
	}
}
