/*
 * A list row that shows content only while note mode is enabled in SettingsManager. In that case
 * createContentView inflates the text filler layout and bindItem fills it from the entity, keyed
 * by "title", with nextImage, name and image shown and a cover-click listener for the note screen.
 * With note mode off, a blank View is created and bindItem does nothing at all, not even the
 * superclass bind. Swipe is enabled, and the entity is marked not collapsed at construction.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FillerComponentTextBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.NoteListComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.engine.manager.SettingsManager;

public class CoverTextComponent extends BaseListItemComponent {

    public CoverTextComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
        entity.putParam("collapsed", false);
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        // Note mode is checked again in bindItem, so layout creation and binding each read the
        // setting at their own moment.
        return SettingsManager.getInstance().isNoteModeEnabled()
                ? LayoutInflater.from(context).inflate(R.layout.filler_component_text, parent, false)
                : new View(context);
    }

    @Override
    protected boolean supportsSwipe() {
        return true;
    }

    @Override
    public void bindItem(Context context, EntityObject object, ComponentViewHolder viewHolder) {
        // When note mode is off, super.bindItem is skipped as well, so the base class binds
        // nothing onto the blank view.
        if (SettingsManager.getInstance().isNoteModeEnabled()) {
            super.bindItem(context, object, viewHolder);
            FillerComponentTextBinding binding = (FillerComponentTextBinding) viewHolder
                    .getBinding();
            // This binds the component's own entity field, not the object parameter passed to this
            // method.
            binding.setItem(entity);
            binding.setText("title");
            binding.nextImage.setVisibility(View.VISIBLE);
            binding.setShowName(true);
            binding.setShowImage(true);
            // The listener is installed only in the note-mode branch, so rows built while the mode
            // is off have no cover-tap handling.
            viewHolder.swipeLayout.setOnCoverClickListener(CoverTextClickListener.create(this));
        }
    }

    @Override
    protected void refreshNoteButton(ComponentViewHolder viewHolder, EntityObject oldEntity) {
        NoteListComponent.addItemActions(this, viewHolder, oldEntity);
    }
}
