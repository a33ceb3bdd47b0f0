/*
 * Predicate holding a text; it takes each element as a String and keeps those for which
 * ListComponent.matchesText returns true.
 */
package ru.zalvero.ng.engine.component.list.event;

final class TextFilterPredicate implements com.annimon.stream.function.Predicate {

	private final String text;

	private TextFilterPredicate(String text) {
		this.text = text;
	}

	public static com.annimon.stream.function.Predicate ofText(String text) {
		return new TextFilterPredicate(text);
	}

	@Override
	public boolean test(Object s) {
		return ListComponent.matchesText(text, (String) s);
	}
}
