/*
 * Global-layout listener that, once the note edit form is laid out, focuses the text field and
 * moves the cursor to the end of the existing text.
 */
package ru.zalvero.ng.engine.component;

import android.view.ViewTreeObserver;

final class NoteEditTextFocusListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final NoteEditComponent component;

    private NoteEditTextFocusListener(final NoteEditComponent component) {
        this.component = component;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(final NoteEditComponent component) {
        return new NoteEditTextFocusListener(component);
    }

    /**
     * Uses the component's holder, so it depends on createView having set the holder first. For
     * example, with the text "abc" the selection is set to 3.
     */
    public void onGlobalLayout() {
        this.component.holder.textEdit.requestFocus();
        this.component.holder.textEdit.setSelection(this.component.holder.textEdit.length());
    }
}
