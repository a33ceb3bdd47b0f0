/*
 * A single shared predicate that casts each stream element to CheckBox and matches only when that
 * box is checked.
 */
package ru.zalvero.ng.engine.component;

import android.widget.CheckBox;

final class CheckboxCheckedPredicate implements com.annimon.stream.function.Predicate {
	private static final CheckboxCheckedPredicate INSTANCE = new CheckboxCheckedPredicate();

	private CheckboxCheckedPredicate() {
	}

	public static com.annimon.stream.function.Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object t) {
		return ((CheckBox) t).isChecked();
	}
}
