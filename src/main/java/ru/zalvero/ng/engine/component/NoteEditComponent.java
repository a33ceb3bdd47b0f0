/*
 * Edits a note, which is either top-level with its own title or nested under a parent entity.
 * createView inflates and fills the form and queues a one-time focus listener. onEvent validates
 * and saves on "NOTE_CLICK" or "save", links a new nested note to its parent, broadcasts CREATE or
 * UPDATE, and finishes the activity with RESULT_OK. The holder is shared with the focus listeners,
 * so createView must run before them or before onEvent.
 */
package ru.zalvero.ng.engine.component;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Date;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.ViewHelper;

/**
 * Holds the edit form state. The top-level and creating flags are fixed in the constructor from
 * the entity's parameters.
 */
public class NoteEditComponent extends EntityComponent {

    private static final String TAG = NoteEditComponent.class.getSimpleName();

    /**
     * Package-private so that NoteEditTextFocusListener and NoteEditTitleFocusListener can reach
     * the edit fields. It is null until createView has run.
     */
    NoteEditHolder holder;

    private View rootView;

    /**
     * True when the entity's "noteParentId" reads as 0. It decides whether the title field is
     * shown and required.
     */
    boolean isTopLevel;

    /**
     * Taken from the entity's "createNewNote" flag. It picks the focus behaviour, whether a parent
     * link is made, and whether a CREATE or UPDATE event is sent.
     */
    private boolean isCreating;

    public NoteEditComponent(final ComponentObject entity, final BaseComponent parentComponent) {
        super(entity, parentComponent);
        this.isTopLevel = entity.getInt("noteParentId") == 0;
        this.isCreating = entity.getBoolean("createNewNote");
    }

    @Override
    public View createView(final Context context, final ViewGroup container) {
        // The inflated layout is cached, so later createView calls reuse the same root and keep
        // what the user has typed in the fields.
        if (this.rootView == null) {
            this.rootView = LayoutInflater.from(context).inflate(R.layout.component_note_edit_entity, container, false);
        }
        this.holder = NoteEditHolder.getOrCreate(this.rootView);
        // A nested note has no title field of its own, because its title comes from the parent
        // when it is saved.
        this.holder.titleEdit.setVisibility(this.isTopLevel ? View.VISIBLE : View.GONE);
        // A new note starts empty and gets focus only. An existing note is pre-filled, and the
        // cursor is placed at the end of its text once layout has finished.
        if (isCreating) {
            ViewHelper.addGlobalLayoutListenerOnce(this.rootView, NoteEditTitleFocusListener.create(this));
        } else {
            this.holder.titleEdit.setText(this.entity.getString("title"));
            this.holder.textEdit.setText(this.entity.getString("text"));
            ViewHelper.addGlobalLayoutListenerOnce(this.rootView, NoteEditTextFocusListener.create(this));
        }
        return this.rootView;
    }

    @Override
    public void onEvent(final KeyValue kv) {
        if ("NOTE_CLICK".equals(kv.key) || "save".equals(kv.key)) {
            Editable edText = this.holder.textEdit.getText();
            Editable edTitle = this.holder.titleEdit.getText();
            ScreenActivity activity = ActivityStackManager.getCurrentScreen();
            // Saves only when the text is non-empty and, for a top-level note, the title is
            // non-empty too. For example, a nested note with an empty title field and text "abc"
            // passes, because its title field is hidden.
            if (!TextUtils.isEmpty(edText) && !(isTopLevel && TextUtils.isEmpty(edTitle))) {
                this.entity.putParam("text", edText.toString());
                // Records the edit time in milliseconds since the epoch.
                this.entity.putParam("PARAM_EDIT_DATE", new Date().getTime());
                int parentId = data.getInt("noteParentId");
                EntityObject parentEntity = new EntityObject(NoteDataManager.findCacheEntryByGeneratedId(parentId));
                // Nested notes take their title from the parent entity's name
                String noteHeader = isTopLevel? edTitle.toString() : parentEntity.getString("name");
                this.entity.putParam("title", noteHeader);
                this.entity.save();
                // Only a newly created nested note is linked, so editing an existing nested note
                // does not link it again. The stored value is the parent's type and id joined by a
                // comma, for example "3,42".
                if (!isTopLevel && isCreating) {
                    parentEntity.linkEntity(this.entity);
                    PreferenceStore.getInstance().putTypedPreference("note", entity.getGeneratedId(), "noteParentId", parentEntity.getType() + "," + parentEntity.getId());
                }
                forwardEvent(EventFactory.noteUpdated(isCreating ? DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.CREATE : DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.UPDATE, entity.getGeneratedId()));
                // RESULT_OK tells the opening screen that the note was saved before this activity
                // closes.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // The message names the fields that are required: all fields for a top-level note,
                // only the text for a nested one.
                SnackbarHelper.error(isTopLevel ? R.string.need_fill_all_fields : R.string.need_fill_text_field);
                ViewHelper.hideKeyboard(activity);
            }
        }
    }

    /**
     * Looks up the title and text EditTexts in the note edit layout.
     */
    public static class NoteEditHolder extends ViewGroupHolder {
        EditText textEdit;

        EditText titleEdit;

        protected NoteEditHolder(final View container) {
            super(container);
            this.titleEdit = (EditText) container.findViewById(R.id.note_title);
            this.textEdit = (EditText) container.findViewById(R.id.note_text);
        }

        /**
         * Returns the holder stored in the view's tag if there is one, and otherwise builds a new
         * holder from the view.
         */
        public static NoteEditHolder getOrCreate(final View container) {
            Object t = container.getTag();
            if (t == null) {
                NoteEditHolder noteEditHolder = new NoteEditHolder(container);
                return noteEditHolder;
            }
            return (NoteEditHolder) t;
        }
    }

}
