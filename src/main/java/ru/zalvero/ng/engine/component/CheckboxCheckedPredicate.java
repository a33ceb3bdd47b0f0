package ru.zalvero.ng.engine.component;

import android.widget.CheckBox;

/**
 * Passes only checked boxes. Every tested item must be a CheckBox.
 */
final class CheckboxCheckedPredicate implements com.a.a.a.i {
	private static final CheckboxCheckedPredicate INSTANCE = new CheckboxCheckedPredicate();

	private CheckboxCheckedPredicate() {
	}

	public static com.a.a.a.i getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object t) {
		return ((CheckBox) t).isChecked();
	}
}
