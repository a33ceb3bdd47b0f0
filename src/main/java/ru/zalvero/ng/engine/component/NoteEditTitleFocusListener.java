/*
 * Global-layout listener for a newly created note. It focuses the first field the user has to
 * fill: the title for a top-level note, the text for a nested one.
 */
package ru.zalvero.ng.engine.component;

import android.view.ViewTreeObserver;
import android.widget.EditText;

final class NoteEditTitleFocusListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final NoteEditComponent component;

    private NoteEditTitleFocusListener(final NoteEditComponent component) {
        this.component = component;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(final NoteEditComponent component) {
        return new NoteEditTitleFocusListener(component);
    }

    /**
     * The title field is hidden for nested notes, so focus goes to the text field instead.
     */
    public void onGlobalLayout() {
        final EditText editText = this.component.isTopLevel ? this.component.holder.titleEdit : this.component.holder.textEdit;
        editText.requestFocus();
    }
}
