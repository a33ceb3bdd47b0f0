/*
 * Click handler for a note's edit button. It records a note-screen action for the viewed entity
 * and passes on the component's top-level flag.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import ru.zalvero.ng.navigation.ScreenActions;

final class NoteEditClickListener implements View.OnClickListener {

    private final NoteViewComponent component;

    private NoteEditClickListener(final NoteViewComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(final NoteViewComponent component) {
        return new NoteEditClickListener(component);
    }

    /**
     * isTopLevel comes from NoteViewComponent, so the edit screen gets the same top-level or
     * nested decision that the view used.
     */
    public void onClick(final View view) {
        this.component.logRecord(ScreenActions.noteScreen(this.component.entity, false, this.component.isTopLevel));
    }
}
