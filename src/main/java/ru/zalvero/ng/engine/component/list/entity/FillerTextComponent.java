/*
 * Text row that binds an entity into the shared text layout. When the entity has no action, it
 * gives it a text-type content-screen action whose title is the entity's name or title and whose
 * only item is the entity. The click listener then hands that action to logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import org.zalvero.optimization.R;

import com.app.databinding.FillerComponentTextBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.navigation.ScreenActions;

public class FillerTextComponent extends BaseListItemComponent {

    public FillerTextComponent(final ComponentObject componentObject, final BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    public View createContentView(final Context context, final ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.filler_component_text, container, false);
    }

    @Override
    public void bindItem(final Context context, final EntityObject item, final ComponentViewHolder holder) {
        super.bindItem(context, item, holder);
        final boolean hasName = entity.hasParam("name");
        // Binds the content container directly instead of taking the holder's stored binding.
        final FillerComponentTextBinding binding = (FillerComponentTextBinding) android.databinding.DataBindingUtil.bind(holder.contentContainer);
        binding.setItem(entity);
        // Passes the param key, not its value: "name" when the entity has a name param, otherwise
        // "title".
        binding.setText(hasName ? "name" : "title");
        binding.nextImage.setVisibility(View.VISIBLE);
        binding.setShowName(true);
        binding.setShowImage(true);

        // Only a missing action is filled in, so an action set elsewhere survives rebinding and
        // this one is built at most once per entity.
        if (entity.getAction() == null) {
            entity.setAction(ScreenActions.contentDateEntitiesScreen("text", hasName ? entity.getString("name") : entity.getString("title"), Collections.singleton(entity)));
        }
        binding.getRoot().setOnClickListener(FillerTextClickListener.create(this));
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }
}
