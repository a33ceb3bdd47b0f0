/*
 * Click handler for a note's delete button. It clears the note's stored parent link, announces the
 * deletion, deletes the entity and then leaves the current screen.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.navigation.EventFactory;

final class NoteDeleteClickListener implements View.OnClickListener {

    private final NoteViewComponent component;

    private NoteDeleteClickListener(final NoteViewComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(final NoteViewComponent component) {
        return new NoteDeleteClickListener(component);
    }

    /**
     * The preference removal and the DELETE event both use the note's generated id, and both run
     * before entity.delete(). The "note"/"noteParentId" preference removed here is the same one
     * NoteEditComponent writes when it links a new nested note. The back press comes last, so the
     * screen is left only after the data changes are made.
     */
    public void onClick(final View view) {
        PreferenceStore.getInstance().removeTypedPreference("note", component.entity.getGeneratedId(), "noteParentId");
        component.forwardEvent(EventFactory.noteUpdated(DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.DELETE, component.entity.getGeneratedId()));
        component.entity.delete();
        ActivityStackManager.getCurrentScreen().onBackPressed();
    }
}
