/*
 * Text link row that shows the image in the shared text layout. It also swaps in a click listener
 * that logs a screen action built from the entity's type and id instead of the entity's stored
 * action.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.View;

import com.app.databinding.FillerComponentTextBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;

public class EntityLinkComponent extends TextLinkComponent {

    public EntityLinkComponent(final ComponentObject componentObject, final BaseComponent parent) {
        super(componentObject, parent);
        // Marks the entity as not collapsed at construction, before any bind runs.
        entity.putParam("collapsed", false);
    }

    @Override
    public void bindItem(final Context context, final EntityObject entity, final ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);
        final FillerComponentTextBinding binding = (FillerComponentTextBinding) holder.getBinding();
        binding.setShowImage(true);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        // The parent's bindItem calls this method, so this override decides which listener every
        // bound row receives.
        return EntityLinkClickListener.create(this);
    }
}
