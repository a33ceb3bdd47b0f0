/*
 * Text row for an entity. It inflates the shared text layout, binds the entity with its name or
 * title key, shows the next image view, and installs a click listener that forwards the entity's
 * action. Subclasses change the click behavior through createClickListener.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import com.app.databinding.FillerComponentTextBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;

public class TextLinkComponent extends BaseListItemComponent {

    public TextLinkComponent(final ComponentObject componentObject, final BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    public View createContentView(final Context context, final ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.filler_component_text, container, false);
    }

    @Override
    public void bindItem(final Context context, final EntityObject entity, final ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);

        final FillerComponentTextBinding binding = (FillerComponentTextBinding) holder.getBinding();
        binding.setItem(this.entity);
        // Chooses the key the layout shows: "name" when that param exists, otherwise "title".
        binding.setText(this.entity.hasParam("name") ? "name" : "title");
        binding.getRoot().setOnClickListener(createClickListener());
        binding.nextImage.setVisibility(View.VISIBLE);
        binding.setShowName(true);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    /**
     * Called on every bind; overriding it, as EntityLinkComponent does, replaces the listener on
     * every row.
     */
    protected View.OnClickListener createClickListener() {
        return TextLinkClickListener.create(this);
    }
}
