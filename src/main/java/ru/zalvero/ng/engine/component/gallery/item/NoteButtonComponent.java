/*
 * A note view with up to two actions: a link button and a map button container. createView binds
 * the entity to the note layout, and bindButtons asks LinkComponentFactory for a link listener and
 * a map listener. Each part is shown only when its listener is non-null, and updateLayout sizes
 * the map container by whether the link button is shown. onEvent logs a note screen action on a
 * note click, and it keeps this entity's linked notes in step with notesIsUpdated events addressed
 * to it.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.app.databinding.NoteBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.factory.LinkComponentFactory;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.DrawableUtils;

public class NoteButtonComponent extends BaseNoteComponent {
    private static final String TAG = NoteButtonComponent.class.getSimpleName();
    public NoteButtonComponent(ComponentObject object, BaseComponent parent) {
        super(object, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final NoteBinding binding = NoteBinding.inflate(inflater, parentView, false);
        binding.setEntity(entity);
        bindButtons(context, binding);
        return binding.getRoot();
    }

    private void bindButtons(Context context, NoteBinding binding) {
        View.OnClickListener clickListener = LinkComponentFactory.createLinkClickListener(context, entity);
        Resources res = context.getResources();
        // A null listener means the entity has no link, and the button is hidden.
        boolean isExists = clickListener != null;
        Button button = binding.button;
        if (isExists) {
            button.setOnClickListener(clickListener);
            button.setVisibility(View.VISIBLE);
            button.setBackgroundDrawable(DrawableUtils.createDefaultRoundedStateDrawable(
                    ThemeManager.getColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR)));
        }
        else {
            button.setVisibility(View.GONE);
        }
        // The same variable now holds the map listener; the link result has already been applied
        // above.
        clickListener = LinkComponentFactory.createMapClickListener(entity);
        boolean isMap = clickListener != null;
        if (isMap) {
            binding.buttonContainer.setVisibility(View.VISIBLE);
            binding.setClickListener(clickListener);
            binding.setButtonBackground(DrawableUtils.createDefaultRoundedStateDrawable(res.getColor(R.color.blue)));
            // Called only when a map action exists, with whether the link button is also shown.
            updateLayout(binding, isExists);
        }
        else {
            binding.buttonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * With both actions present, the map container wraps its content and shows the compact label;
     * on its own, it fills the width and shows the full label.
     */
    private void updateLayout(NoteBinding binding, boolean isContentExists) {
        ViewGroup.LayoutParams params = binding.buttonContainer.getLayoutParams();
        if (isContentExists) {
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            binding.compactLabel.setVisibility(View.VISIBLE);
            binding.fullLabel.setVisibility(View.GONE);
        }
        else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            binding.compactLabel.setVisibility(View.GONE);
            binding.fullLabel.setVisibility(View.VISIBLE);
        }
        binding.buttonContainer.invalidate();
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    public boolean hasContent() {
        // The entity has content when it contains the type "note".
        return entity.containsType("note");
    }

    @Override
    public void onEvent(KeyValue keyValue) {
        switch (keyValue.key) {
            case "NOTE_CLICK":
                // The built note screen action goes to logRecord; nothing is opened directly here.
                logRecord(ScreenActions.noteScreenWithParent(entity, false));
                break;
            case "notesIsUpdated":
                // The event value must be a DCNoteEventInfo, or this cast throws.
                DCNoteGenerateScreenComponent.DCNoteEventInfo event = (DCNoteGenerateScreenComponent.DCNoteEventInfo)keyValue.value;
                // Only events whose owner id equals this entity's generated id are applied.
                if (entity.getGeneratedId() == event.ownerId) {
                    // The changed note is rebuilt from the cache entry with the event's id, then
                    // unlinked on DELETE or linked on CREATE; any other update type changes
                    // nothing.
                    EntityObject note = new EntityObject(NoteDataManager.findCacheEntryByGeneratedId(event.eventId));
                    if (event.updateType == DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.DELETE) {
                        entity.unlinkEntity(note);
                    }
                    else if (event.updateType == DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType.CREATE) {
                        entity.linkEntity(note);
                    }
                }
                break;
            default:
                // Only keys other than the two above reach the base handler.
                super.onEvent(keyValue);
        }
    }
}
