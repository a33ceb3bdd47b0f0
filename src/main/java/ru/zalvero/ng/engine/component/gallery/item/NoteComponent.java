/*
 * A plain note view without actions: it inflates the note layout, fills a missing name from the
 * entity's title and hides the button container. The button still gets a rounded background in the
 * theme's gradient start color.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.NoteBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.DrawableUtils;

public class NoteComponent extends BaseNoteComponent {

    public NoteComponent(ComponentObject object, BaseComponent parent) {
        super(object, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final NoteBinding binding = NoteBinding.inflate(inflater, parentView, false);
        // Writes into the entity itself, so every later reader of "name" sees the title as well.
        if (!entity.hasParam("name")) {
            entity.putParam("name", entity.getString("title"));
        }

        int startColor = ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR);

        binding.setEntity(entity);
        binding.button.setBackgroundDrawable(DrawableUtils.createDefaultRoundedStateDrawable(startColor));
        binding.buttonContainer.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
