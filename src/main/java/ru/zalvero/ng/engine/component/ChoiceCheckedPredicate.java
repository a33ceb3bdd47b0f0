/*
 * A single shared predicate that casts each element to CheckBox and matches when it is checked.
 * VoteComponent uses it to ask whether any box is ticked.
 */
package ru.zalvero.ng.engine.component;

import android.widget.CheckBox;

final class ChoiceCheckedPredicate implements com.annimon.stream.function.Predicate {
	private static final ChoiceCheckedPredicate INSTANCE = new ChoiceCheckedPredicate();

	private ChoiceCheckedPredicate() {
	}

	public static com.annimon.stream.function.Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object t) {
		return ((CheckBox) t).isChecked();
	}
}
