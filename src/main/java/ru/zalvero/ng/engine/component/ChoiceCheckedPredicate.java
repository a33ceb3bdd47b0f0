package ru.zalvero.ng.engine.component;

import android.widget.CheckBox;

/**
 * Same test as CheckboxCheckedPredicate; used by hasSelection to find any ticked box.
 */
final class ChoiceCheckedPredicate implements com.a.a.a.i {
	private static final ChoiceCheckedPredicate INSTANCE = new ChoiceCheckedPredicate();

	private ChoiceCheckedPredicate() {
	}

	public static com.a.a.a.i getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object t) {
		return ((CheckBox) t).isChecked();
	}
}
