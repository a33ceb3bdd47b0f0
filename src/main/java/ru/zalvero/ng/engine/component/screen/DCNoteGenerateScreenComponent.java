/*
 * Builds the note screen. The constructor first works out which entity the note belongs to, then
 * appends an editable or a read-only note component plus a topbar to the screen's regions. When
 * only a parent id is passed, the note is looked up through NoteDataManager's cache. The static
 * findOwnerId helper is shared with DCNoteEventInfo, which packages a note change (update, create
 * or delete) with the id it concerns and its owner id. Everything runs after super, which must
 * already have set currentItem and data.
 */
package ru.zalvero.ng.engine.component.screen;

import android.content.res.Resources;

import java.util.Collection;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.navigation.ContentFactory;
import ru.zalvero.ng.navigation.ObjectFactory;
import ru.zalvero.ng.navigation.ScreenActions;

public class DCNoteGenerateScreenComponent extends SectionedListScreen {

    /**
     * Generated id of the note's parent, read from the "noteParentId" param; stays 0 when the
     * param is absent.
     */
    private int noteParentId;

    public DCNoteGenerateScreenComponent(ComponentObject componentObject, BaseComponent parentComponent) {
        super(componentObject, parentComponent);
        if (componentObject.hasParam("noteParentId")) {
            this.noteParentId = componentObject.getInt("noteParentId");
        }
        // With no current item, a non-zero parent id loads the cached entry for that id; otherwise
        // an empty entity is used, which later counts as a new note because it has no "note" type.
        if (currentItem == null) {
            if (noteParentId != 0) {
                currentItem = new EntityObject(NoteDataManager.findCacheEntryByGeneratedId(noteParentId));
            } else {
                currentItem = new EntityObject();
            }
        } else if (!currentItem.hasType("note") && currentItem.containsType("note")) {
            currentItem = currentItem.getNote();
        }
        int mode = componentObject.getInt("mode");
        boolean noteIsOther = componentObject.getBoolean("noteIsOther");
        // Mode 1 opens the editor; any other mode value opens the viewer, which falls back to the
        // editor for a note that does not exist yet.
        if (mode == 1) {
            addNoteEdit(noteIsOther);
        } else {
            addNoteView(noteIsOther);
        }
    }

    /**
     * Returns the first non-zero of the note's "event", "user" and "exhibit" fields, checked in
     * that order, or 0 for a null entity or when all three are 0; for example event 0 and user 42
     * gives 42.
     */
    private static int findOwnerId(EntityObject noteEntity) {
        int ownerId = 0;
        if (noteEntity != null) {
            ownerId = NoteDataManager.getNoteIntField(noteEntity, "event");
            if (ownerId == 0) ownerId = NoteDataManager.getNoteIntField(noteEntity, "user");
            if (ownerId == 0) ownerId = NoteDataManager.getNoteIntField(noteEntity, "exhibit");
        }
        return ownerId;
    }

    private void addNoteEdit(boolean isOther) {
        // A note is new when the item is not typed "note" or has no generated id yet (0).
        boolean isNew = !currentItem.hasType("note") || currentItem.getGeneratedId() == 0;
// определяем, для старой или новой заметки. Для старой currentItem будет содержать в себе значение заметки
        EntityObject note = isNew ? new EntityObject() : currentItem;
        if (isNew) {
            note.setType("note");
        }
        DCScreenComponentObject screen = (DCScreenComponentObject) data;
        ViewComponentObject viewComponent = new ViewComponentObject(note);
        DCRegion contentRegion = new DCRegion("content");
        if (!isOther) {
            // Notes marked as other get no parent id; for a new note the parent is the current
            // item itself, while an existing note keeps the id read in the constructor.
            viewComponent.putParam("noteParentId", isNew ? currentItem.getGeneratedId() : noteParentId);
        }
        viewComponent.setType("noteEdit");
        viewComponent.putParam("createNewNote", isNew);
        contentRegion.addViewComponent(viewComponent);
        // The content region goes in before the topbar region; passing true gives this topbar the
        // save icon.
        screen.addRegion(contentRegion);
        addNoteTopbar(screen.getRegions(), true);
    }

    private void addNoteView(boolean isOther) {
        boolean isNew = !currentItem.hasType("note") || currentItem.getGeneratedId() == 0;
        if (isNew) {
            // нельзя посмотреть несуществующую заметку
            addNoteEdit(isOther);
            return;
        }
        DCScreenComponentObject screen = (DCScreenComponentObject) data;
        ViewComponentObject viewComponent = new ViewComponentObject(currentItem);
        DCRegion contentRegion = new DCRegion("content");
        if (!isOther) {
            viewComponent.putParam("noteParentId", noteParentId);
        }
        viewComponent.setType("noteView");
        // View mode labels the component with the same note string that titles the topbar.
        viewComponent.putParam("name", ZalveroApplication.getInstance().getResources().getString(R.string.note));
        contentRegion.addViewComponent(viewComponent);
        screen.getRegions().add(contentRegion);
        // Read-only topbar, so no save icon is added.
        addNoteTopbar(screen.getRegions(), false);
    }

    /**
     * показывает заголовок заметки с кнопкой сохранения в зависимоти от isAlowSave флага
     *
     * @param regions регионы, к которым добавляется топбар
     */
    private void addNoteTopbar(Collection<DCRegion> regions, boolean isAlowSave) {
        DCRegion topbarRegion = new DCRegion("topbar");
        ViewComponentObject topbar = ContentFactory.topBar(this);
        final Resources resources = ZalveroApplication.getInstance().getResources();
        if (isAlowSave) {
            // The icon from createNoteAddIcon gets a null imageName and the "ready" text, and its
            // action saves the screen.
            EntityObject icon = ObjectFactory.createNoteAddIcon();
            icon.putParam("imageName", null);
            icon.putParam("text", resources.getString(R.string.ready_text));
            icon.setAction(ScreenActions.saveScreen());
            topbar.addEntity(icon);
        }
        topbar.putParam("name", resources.getString(R.string.note));
        topbarRegion.addViewComponent(topbar);
        regions.add(topbarRegion);
    }

    /**
     * Value object describing one note change: the kind of update, the id passed as eventId, and
     * the owner id.
     */
    public static class DCNoteEventInfo {
        public UpdateType updateType;
        public int eventId;
        public int ownerId;

        public enum UpdateType {UPDATE, CREATE, DELETE}

        public DCNoteEventInfo(UpdateType type, int eventId) {
            // Derives the owner by loading the cached entry whose generated id equals eventId and
            // running findOwnerId on it, so the owner is 0 when none of its event, user or exhibit
            // fields is set.
            this(type, eventId, DCNoteGenerateScreenComponent.findOwnerId(new EntityObject(NoteDataManager.findCacheEntryByGeneratedId(eventId))));
        }

        public DCNoteEventInfo(UpdateType updateType, int eventId, int ownerId) {
            this.updateType = updateType;
            this.eventId = eventId;
            this.ownerId = ownerId;
        }
    }
}
