/*
 * Shows a saved note with edit and remove buttons when note mode is enabled in SettingsManager,
 * and otherwise shows a blank view. createView inflates or reuses the layout, fills it through
 * updateViews and attaches the two click listeners. onEvent refreshes the text when a
 * "notesIsUpdated" event carries this entity's generated id. onActivityResult closes the component
 * on RESULT_OK.
 */
package ru.zalvero.ng.engine.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.view.ViewGroupHolder;

public class NoteViewComponent extends EntityComponent {

    /**
     * Cached layout. It stays null while note mode is off, and updateViews does nothing until it
     * is set.
     */
    private View rootView;

    /**
     * True when the entity has no "noteParentId" parameter at all. NoteEditClickListener reads
     * this flag.
     */
    boolean isTopLevel;

    public NoteViewComponent(final ComponentObject entity, final BaseComponent parentComponent) {
        super(entity, parentComponent);
        this.isTopLevel = !entity.hasParam("noteParentId");
    }

    @Override
    public View createView(final Context context, final ViewGroup container) {
        // With note mode off, a plain empty View is returned, so no holder or listeners are
        // created.
        if (SettingsManager.getInstance().isNoteModeEnabled()) {
            if (this.rootView == null) {
                this.rootView = LayoutInflater.from(context).inflate(R.layout.component_note_view_entity, container, false);
            }
            NoteViewHolder holder = NoteViewHolder.getOrCreate(this.rootView);
            updateViews();
            // New listeners are set on every createView call and replace the earlier ones on the
            // same buttons.
            holder.editButton.setOnClickListener(NoteEditClickListener.create(this));
            holder.removeButton.setOnClickListener(NoteDeleteClickListener.create(this));
            return this.rootView;
        }
        return new View(context);
    }

    @Override
    public void onEvent(final KeyValue kv) {
        // Events are ignored while note mode is off, which matches the empty view returned by
        // createView.
        if (SettingsManager.getInstance().isNoteModeEnabled()) {
            switch (kv.key) {
                case "notesIsUpdated":
                    // The event value is cast to DCNoteEventInfo, so a "notesIsUpdated" event with
                    // any other value type would throw. Events for other notes are skipped by
                    // comparing ids.
                    final long entityId = ((DCNoteGenerateScreenComponent.DCNoteEventInfo) kv.value).eventId;
                    if (entityId == this.entity.getGeneratedId()) {
                        this.updateViews();
                    }
                    break;
            }
        }
    }

    /**
     * Reads the title and text from the entity again, so it shows the saved values after an edit.
     */
    private void updateViews() {
        if (this.rootView != null) {
            final NoteViewHolder holder = NoteViewHolder.getOrCreate(this.rootView);
            // Only a top-level note's title is set, and a nested note's title view is hidden.
            if (this.isTopLevel) {
                holder.titleView.setText(this.entity.getString("title"));
            }
            holder.titleView.setVisibility((this.isTopLevel) ? View.VISIBLE : View.GONE);
            holder.textView.setText(this.entity.getString("text"));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent, final String callerId) {
        super.onActivityResult(requestCode, resultCode, intent, callerId);
        // A RESULT_OK result, such as the one NoteEditComponent sets after a save, closes this
        // component. Any other result leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            this.finish();
        }
    }

    /**
     * Looks up the note's title, text and the two buttons. It also colours the button bar and its
     * divider from the current theme.
     */
    public static class NoteViewHolder extends ViewGroupHolder {
        TextView titleView;

        TextView textView;

        ImageView editButton;

        ImageView removeButton;

        private NoteViewHolder(final View container) {
            super(container);
            this.titleView = (TextView) container.findViewById(R.id.note_title);
            this.textView = (TextView) container.findViewById(R.id.note_text);
            this.editButton = (ImageView) container.findViewById(R.id.note_view_component_edit_button);
            this.removeButton = (ImageView) container.findViewById(R.id.note_view_component_remove_button);
            LinearLayout buttonsContainer = (LinearLayout) container.findViewById(R.id.note_view_buttons_container);
            // The bar background uses the theme's gradient start colour. The divider drawable is
            // recoloured with the separator colour and is attached only if it is not null.
            buttonsContainer.setBackgroundColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
            GradientDrawable id = (GradientDrawable) ZalveroApplication.getInstance().getResources().getDrawable(R.drawable.divider_vertical);
            if (id != null) {
                id.setColor(ThemeManager.getColor(ThemeManager.ColorType.SEPARATE_BASE_COLOR));
                buttonsContainer.setDividerDrawable(id);
            }
        }

        /**
         * Returns the holder from the view's tag if there is one, and otherwise builds a new
         * holder, which also reapplies the theme colours.
         */
        public static NoteViewHolder getOrCreate(final View container) {
            Object t = container.getTag();
            if (t == null) {
                NoteViewHolder noteViewHolder = new NoteViewHolder(container);
                return noteViewHolder;
            }
            return (NoteViewHolder) t;
        }
    }

}
